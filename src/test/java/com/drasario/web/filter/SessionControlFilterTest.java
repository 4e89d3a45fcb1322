/*
 * Drives SessionControlFilter with mocked requests under context path /app, after initialising it
 * with the init-param values read from the project's web.xml. Stylesheets and index.jsp pass with
 * no user in the session. Other pages redirect to /app/index.jsp when the session has no user, or
 * when OnlineUserManager does not record this session for that user. login.jsp without a valid
 * session gets neither a redirect nor the chain. A logged-in user passes until a later login under
 * another session takes over the same user id.
 */
package com.drasario.web.filter;

import com.drasario.common.onlineuser.OnlineUserManager;

import java.io.File;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.*;

public class SessionControlFilterTest {

    private SessionControlFilter filter = new SessionControlFilter();
    private FilterChain chain = mock(FilterChain.class);
    private HttpServletResponse response = mock(HttpServletResponse.class);

    @Before
    public void setUp() throws Exception {
        // the init parameters as web.xml registers them
        NodeList params = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(System.getProperty("basedir"), "src/main/webapp/WEB-INF/web.xml"))
                .getElementsByTagName("init-param");
        // Stubs each init-param name to return its value; names not in web.xml return null from
        // the mock.
        FilterConfig config = mock(FilterConfig.class);
        for (int i = 0; i < params.getLength(); i++) {
            Element param = (Element) params.item(i);
            when(config.getInitParameter(param.getElementsByTagName("param-name").item(0).getTextContent()))
                    .thenReturn(param.getElementsByTagName("param-value").item(0).getTextContent());
        }
        filter.init(config);
    }

    /**
     * The session attribute userId stands for the logged-in user; null means nobody is logged in.
     */
    private HttpServletRequest request(String uri, String sessionId, String userId) {
        HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn(sessionId);
        when(session.getAttribute("userId")).thenReturn(userId);
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getContextPath()).thenReturn("/app");
        when(request.getRequestURI()).thenReturn("/app" + uri);
        when(request.getSession()).thenReturn(session);
        return request;
    }

    @Test
    public void freePagesPassWithoutSession() throws Exception {
        for (String uri : new String[]{"/style/a.css", "/index.jsp"}) {
            HttpServletRequest request = request(uri, "free", null);
            filter.doFilter(request, response, chain);
            verify(chain).doFilter(request, response);
        }
        verify(response, never()).sendRedirect(anyString());
    }

    @Test
    public void otherRequestsAreRedirected() throws Exception {
        filter.doFilter(request("/secret.jsp", "anon", null), response, chain);
        // A path parameter ending in .css does not make a protected page free.
        filter.doFilter(request("/secret.jsp;x.css", "anon", null), response, chain);
        // A user id that OnlineUserManager does not hold online under this session is still
        // redirected.
        filter.doFilter(request("/secret.jsp", "anon", "999"), response, chain);
        verify(response, times(3)).sendRedirect("/app/index.jsp");
        verifyNoInteractions(chain);
    }

    @Test
    public void loginPageWithoutValidSessionGetsEmptyAnswer() throws Exception {
        filter.doFilter(request("/login.jsp", "anon", null), response, chain);
        // Neither forwarded nor redirected: the response mock sees no call at all.
        verifyNoInteractions(chain, response);
    }

    @Test
    public void loggedInUserPassesUntilLoggedInElsewhere() throws Exception {
        OnlineUserManager.getInstance().addUserForLogin(request("/", "first", null), "101");
        HttpServletRequest request = request("/secret.jsp", "first", "101");
        filter.doFilter(request, response, chain);
        verify(chain).doFilter(request, response);

        // Logging the same user in again under session "second" makes the first session's next
        // request redirect.
        OnlineUserManager.getInstance().addUserForLogin(request("/", "second", null), "101");
        filter.doFilter(request, response, chain);
        verify(response).sendRedirect("/app/index.jsp");
    }
}
