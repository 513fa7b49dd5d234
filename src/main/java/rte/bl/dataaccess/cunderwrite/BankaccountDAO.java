/*
 * Passes TableDAO the bankaccount table, cunderwrite database and BankaccountBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BankaccountBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankaccount@cunderwrite.
public class BankaccountDAO extends TableDAO {
	public BankaccountDAO(UserInfo userInfo) {
		super(userInfo, "bankaccount", "cunderwrite", BankaccountBean.class);
	}
}
