/*
 * Exercises the shared OnlineUserManager singleton with mocked requests that carry only a session
 * id. A second login for a user id replaces the recorded session, and logout or an abnormal
 * session end removes the user. An abnormal end also writes a sys_log row into the H2 database at
 * ./data/backend. Many threads logging in at once lose no entries. Counts are taken relative to
 * their starting value, and added users are removed again.
 */
package com.drasario.common.onlineuser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

public class OnlineUserManagerTest {

    /**
     * The singleton is shared by every test method in the JVM, so users left behind by one test
     * change the counts seen by another.
     */
    private OnlineUserManager manager = OnlineUserManager.getInstance();

    /**
     * Stubs only getSession().getId(); every other request call returns Mockito's defaults, such
     * as null.
     */
    private HttpServletRequest request(String sessionId) {
        HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn(sessionId);
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        return request;
    }

    @Test
    public void loginReplacesEarlierSessionAndLogoutRemoves() {
        int count = manager.getOnlineCount();
        manager.addUserForLogin(request("s1"), "201");
        assertTrue(manager.isUserOnline("201"));
        assertTrue(manager.isValidUser(request("s1"), "201"));
        assertEquals(count + 1, manager.getOnlineCount());

        manager.addUserForLogin(request("s2"), "201");
        // After the second login, the first session id no longer validates for user 201, while the
        // online count stays one above the start.
        assertFalse(manager.isValidUser(request("s1"), "201"));
        assertTrue(manager.isValidUser(request("s2"), "201"));
        assertEquals(count + 1, manager.getAllUser().size());

        manager.removeUserForLogout("201");
        assertFalse(manager.isUserOnline("201"));
        assertFalse(manager.isValidUser(request("s2"), "201"));
    }

    @Test
    public void abnormalEndDropsUserAndWritesLog() throws Exception {
        String sessionId = UUID.randomUUID().toString();
        manager.addUserForLogin(request(sessionId), "202");
        manager.addUserForLogin(request("other"), "203");

        // Ends the session by its id, with a client IP for the log; only the user holding that
        // session id is dropped, so user 203 stays online.
        manager.removeUserForException(sessionId, "127.0.0.1");
        assertFalse(manager.isUserOnline("202"));
        assertTrue(manager.isUserOnline("203"));

        // Reads the log back with plain JDBC, keyed by the session id stored in logRelaId, and
        // expects exactly one row.
        try (Connection conn = DriverManager.getConnection("jdbc:h2:./data/backend", "sa", "");
             PreparedStatement ps = conn.prepareStatement(
                     "select logType, logContent, logEmpId, logIp, logTime from sys_log where logRelaId = ?")) {
            ps.setString(1, sessionId);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals(2, rs.getShort(1));
            assertEquals("退出系统", rs.getString(2));
            assertEquals(202, rs.getInt(3));
            assertEquals("127.0.0.1", rs.getString(4));
            assertNotNull(rs.getTimestamp(5));
            assertFalse(rs.next());
        }
    }

    @Test
    public void concurrentLoginsAreAllKept() throws Exception {
        int count = manager.getOnlineCount();
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<?>> results = new ArrayList<>();
        for (int t = 0; t < 8; t++) {
            String prefix = "c" + t + "-";
            // All 2000 logins of one thread share one request and thus one session id but use
            // distinct user ids, so 8 × 2000 = 16000 new entries must remain.
            HttpServletRequest request = request(prefix);
            results.add(pool.submit(() -> {
                for (int i = 0; i < 2000; i++) {
                    manager.addUserForLogin(request, prefix + i);
                }
            }));
        }
        for (Future<?> result : results) {
            result.get();
        }
        pool.shutdown();
        assertEquals(count + 16000, manager.getOnlineCount());
        // Logs every added user out so that later tests see the earlier count.
        for (int t = 0; t < 8; t++) {
            for (int i = 0; i < 2000; i++) {
                manager.removeUserForLogout("c" + t + "-" + i);
            }
        }
    }
}
