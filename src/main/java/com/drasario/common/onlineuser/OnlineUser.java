/*
 * Holds one online user's session id and last access time; only the session id can be read back,
 * and the access time is only ever set here.
 */
package com.drasario.common.onlineuser;

/**
 * Title: OnlineUser 在线用户信息（OnlineUserManager 按用户ID存放）
 * Description: OnlineUser
 * 
 */
public class OnlineUser {

    private String sessionId;

    private long lastAccessTime;

    public String getSessionId() {
        return sessionId;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }
}
