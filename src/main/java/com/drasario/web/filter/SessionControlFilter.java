/*
 * Servlet filter that passes a request on when its path ends with an exempt suffix or its session
 * holds a value OnlineUserManager accepts, and redirects it otherwise. init must run first: it
 * reads the session attribute name, the redirect target and the configured exempt suffixes, then
 * appends the built-in ones. Path parameters are stripped before matching.
 */
package com.drasario.web.filter;

import com.drasario.common.onlineuser.OnlineUserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SessionControlFilter implements Filter {

    private String strSessionKey;
    private String strOtherPage;
    // 不受限访问的页面
    private List exceptionPages = new ArrayList();
    // filter configuration
    protected FilterConfig filterConfig;

    private String[] exceptions = new String[]{".gif", ".jpg", ".css", ".js", ".bmp", "image.jsp", "abboutus.html"};

    public void init(FilterConfig config) throws ServletException {
        this.filterConfig = config;
        this.strSessionKey = config.getInitParameter("SessionKey");
        this.strOtherPage = config.getInitParameter("OtherPage");
        String exceptionPagesString = config.getInitParameter("ExceptionPages");

        // ExceptionPages is required, since a missing parameter gives null, which StringTokenizer
        // rejects; entries are separated by ';'.
        StringTokenizer stringTokenizer = new StringTokenizer(
                exceptionPagesString, ";");
        while (stringTokenizer.hasMoreTokens()) {
            exceptionPages.add(stringTokenizer.nextToken());
        }
        for (int i = 0; i < exceptions.length; i++) {
            exceptionPages.add(exceptions[i]);
        }
    }

    public void doFilter(ServletRequest srequest, ServletResponse sresponse,
                         FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) srequest;
        HttpServletResponse response = (HttpServletResponse) sresponse;
        // Stripping first means "/app/x.jsp;foo.css" is checked as "/app/x.jsp", so a parameter
        // cannot make a path end with an exempt suffix.
        String requestURI = stripPathParameters(request.getRequestURI());

        Iterator iter = exceptionPages.iterator();
        while (iter.hasNext()) {
            String exception = (String) iter.next();
            if (requestURI.endsWith(exception)) {
                chain.doFilter(request, response);
                return;
            }
        }

        // 判断session是否存在
        Object sessionValue = request.getSession().getAttribute(strSessionKey);
        if (sessionValue != null && OnlineUserManager.getInstance().isValidUser(request, sessionValue.toString())) {
            chain.doFilter(request, response);
        } else {
            if (requestURI.endsWith("login.jsp")) {
                // On login.jsp without a valid user, the filter neither continues the chain nor
                // redirects, so nothing is written to the response.
                return;
            }

            // OtherPage is appended to the context path, e.g. "/app" plus "/home.jsp" gives
            // "/app/home.jsp", so it needs a leading '/'.
            response.sendRedirect(request.getContextPath() + this.strOtherPage);
        }
    }

    public void destroy() {
        this.filterConfig = null;
        strOtherPage = null;
        strSessionKey = null;
    }

    public void setFilterConfig(FilterConfig filterConfig) {
        this.filterConfig = filterConfig;
    }

    // 去掉各路径段中的";"参数部分
    private static String stripPathParameters(String uri) {
        // Copies each segment up to its ';' and then jumps to the next '/':
        // "/app;v=1/page.jsp;jsessionid=9" keeps "/app", jumps to "/page.jsp;...", keeps
        // "/page.jsp" and, finding no further '/', returns "/app/page.jsp".
        StringBuilder sb = new StringBuilder(uri.length());
        int i = 0;
        while (i < uri.length()) {
            int semi = uri.indexOf(';', i);
            if (semi < 0) {
                sb.append(uri, i, uri.length());
                break;
            }
            sb.append(uri, i, semi);
            int slash = uri.indexOf('/', semi);
            if (slash < 0) {
                break;
            }
            i = slash;
        }
        return sb.toString();
    }

}
