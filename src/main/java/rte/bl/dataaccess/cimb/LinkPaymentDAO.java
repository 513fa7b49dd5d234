/*
 * Binds TableDAO to the linkPayment table in cimb, whose name keeps its capital P, with
 * LinkPaymentBean rows.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.LinkPaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to linkPayment@cimb.
public class LinkPaymentDAO extends TableDAO {
	public LinkPaymentDAO(UserInfo userInfo) {
		super(userInfo, "linkPayment", "cimb", LinkPaymentBean.class);
	}
}
