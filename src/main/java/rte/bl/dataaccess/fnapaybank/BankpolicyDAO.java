/*
 * Maps table bankpolicy of fnapaybank to BankpolicyBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.fnapaybank;

import layout.bean.fnapaybank.BankpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankpolicy@fnapaybank.
public class BankpolicyDAO extends TableDAO {
	public BankpolicyDAO(UserInfo userInfo) {
		super(userInfo, "bankpolicy", "fnapaybank", BankpolicyBean.class);
	}
}
