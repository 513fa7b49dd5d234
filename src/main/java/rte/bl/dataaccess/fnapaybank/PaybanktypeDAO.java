/*
 * Maps table paybanktype of fnapaybank to PaybanktypeBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.fnapaybank;

import layout.bean.fnapaybank.PaybanktypeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paybanktype@fnapaybank.
public class PaybanktypeDAO extends TableDAO {
	public PaybanktypeDAO(UserInfo userInfo) {
		super(userInfo, "paybanktype", "fnapaybank", PaybanktypeBean.class);
	}
}
