/*
 * Writes SysLog entities through Hibernate. One session factory is built lazily from the default
 * configuration and kept in a static field. Each save opens its own session and transaction,
 * commits, and on a runtime failure rolls back and rethrows; the session is closed in every case.
 */
package com.drasario.dao.hibernate;

import com.drasario.domain.SysLog;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Saves SysLog rows, each in a transaction of its own, on the database of hibernate.cfg.xml.
 */
public class SysLogDAO {

    private static SessionFactory sessionFactory;

    /**
     * Synchronized so that threads making their first call together build only one factory.
     */
    private static synchronized SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            sessionFactory = new Configuration().configure().buildSessionFactory();
        }
        return sessionFactory;
    }

    public void save(SysLog transientInstance) {
        Session session = getSessionFactory().openSession();
        Transaction tx = session.beginTransaction();
        try {
            session.save(transientInstance);
            tx.commit();
        } catch (RuntimeException re) {
            tx.rollback();
            throw re;
        } finally {
            session.close();
        }
    }
}
