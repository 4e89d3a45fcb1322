/*
 * Keeps one record for the whole process of who is logged in, mapping each user ID to the session
 * it last logged in from. A login replaces any older entry, so only the newest session of a user
 * passes isValidUser. Logout removes an entry by user ID, while removeUserForException removes
 * entries by session ID and writes a logout log record for each user it drops. Every method that
 * reads or changes the map, except getAllUser, synchronizes on the single instance.
 */
package com.drasario.common.onlineuser;

import com.drasario.common.util.DateUtil;
import com.drasario.dao.hibernate.SysLogDAO;
import com.drasario.domain.SysLog;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Title: OnlineUserManager 用户在线信息处理类（单例模式）
 * Description: OnlineUserManager 
 * 
 */
public class OnlineUserManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static OnlineUserManager instance = new OnlineUserManager();

    public static OnlineUserManager getInstance()
    {
        return instance;
    }

    private Map userMap = new HashMap();

    /**
     * Hands back the live map itself, not a copy, so callers see later logins and logouts.
     */
    public Map getAllUser()
    {
        return userMap;
    }

    public synchronized int getOnlineCount()
    {
        return userMap.size();
    }

    public synchronized void addUserForLogin(HttpServletRequest request, String userId)
    {
        HttpSession session = request.getSession();
        String sessionID = session.getId();
        OnlineUser onlineuser = new OnlineUser();
        onlineuser.setSessionId(sessionID);
        onlineuser.setLastAccessTime(System.currentTimeMillis());
        // Dropping the earlier entry keeps at most one entry per user, bound to the newest
        // session; a session from an earlier login then fails isValidUser.
        if (userMap.containsKey(userId))
        {
            userMap.remove(userId);
        }
        userMap.put(userId, onlineuser);//userId作为Map的key，OnlineUser（含sessionId）作为Map的value，存放在容器中
    }

    public synchronized boolean isUserOnline(String userId)
    {
        if (userMap.containsKey(userId))
        {
            return true;
        }
        return false;
    }

    public synchronized boolean isValidUser(HttpServletRequest request, String userId)
    {
        if (userMap.containsKey(userId))
        {
            HttpSession session = request.getSession();
            String sessionID = session.getId();
            // True only when the request's session ID matches the stored one; asking the request
            // for its session creates a session if it has none.
            if (sessionID.equals(((OnlineUser) userMap.get(userId)).getSessionId()))
                return true;
        }
        return false;
    }

    public synchronized void removeUserForLogout(String userId)
    {
        if (userMap.containsKey(userId))
        {
            userMap.remove(userId);
        }
    }

    public synchronized void removeUserForException(String sessionId,String ip)
    {
        Set keyset=userMap.keySet();
        Iterator iter=keyset.iterator();
        // Scans every entry because the map is keyed by user ID, not by session.
        while(iter.hasNext())
        {
            String userId=(String)iter.next();
            OnlineUser element = (OnlineUser)this.userMap.get(userId);
            if (element.getSessionId().equals(sessionId))
            {
                
                // Removing through the iterator keeps the scan valid while the map shrinks.
                iter.remove();
                SysLogDAO syslogdao=new SysLogDAO();
                SysLog syslog=new SysLog();
                syslog.setLogContent("退出系统");
                syslog.setLogRelaId(sessionId);
                syslog.setLogTime(Timestamp.valueOf(DateUtil.getInstance().getCurrentTime()));
                syslog.setLogType((short) 2);
                // The user ID must parse as an integer here, since the log stores it as a number.
                syslog.setLogEmpId(Integer.valueOf(userId));
                syslog.setLogIp(ip);
                syslogdao.save(syslog);
                
            }
        }
        
        
        
    }
}
