/*
 * Binds TableDAO to the nbnetpay table in cbranch, typing its rows as NbnetpayBean; only the
 * constructor is declared here.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbnetpayBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbnetpay@cbranch.
public class NbnetpayDAO extends TableDAO {
	public NbnetpayDAO(UserInfo userInfo) {
		super(userInfo, "nbnetpay", "cbranch", NbnetpayBean.class);
	}
}
