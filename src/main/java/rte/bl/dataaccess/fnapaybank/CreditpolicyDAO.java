/*
 * Maps table creditpolicy of fnapaybank to CreditpolicyBean rows, opening TableDAO with the
 * caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.fnapaybank;

import layout.bean.fnapaybank.CreditpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to creditpolicy@fnapaybank.
public class CreditpolicyDAO extends TableDAO {
	public CreditpolicyDAO(UserInfo userInfo) {
		super(userInfo, "creditpolicy", "fnapaybank", CreditpolicyBean.class);
	}
}
