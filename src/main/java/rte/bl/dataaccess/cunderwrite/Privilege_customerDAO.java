/*
 * Binds TableDAO to table privilege_customer with Privilege_customerBean rows, and adds less as
 * another name for the inherited previous.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_customerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to privilege_customer@cunderwrite.
public class Privilege_customerDAO extends TableDAO {
	public Privilege_customerDAO(UserInfo userInfo) {
		super(userInfo, "privilege_customer", "cunderwrite", Privilege_customerBean.class);
	}

	/**
	 * Hands the primary key straight to previous and returns its result, or its exception,
	 * unchanged.
	 */
	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
