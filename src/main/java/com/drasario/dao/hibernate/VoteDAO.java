/*
 * Supplies data access for Vote by typing the inherited base DAO.
 */
package com.drasario.dao.hibernate;

import com.myoa.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Vote;

public class VoteDAO extends BaseHibernateDAO<Vote> {

}
