/*
 * Supplies data access for VoteItem by typing the inherited base DAO.
 */
package com.drasario.dao.hibernate;

import com.myoa.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.VoteItem;

public class VoteItemDAO extends BaseHibernateDAO<VoteItem> {

}
