/*
 * Passes TableDAO the tlpayment table, cimb database and TlpaymentBean row class; every operation
 * is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.TlpaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlpayment@cimb.
public class TlpaymentDAO extends TableDAO {
	public TlpaymentDAO(UserInfo userInfo) {
		super(userInfo, "tlpayment", "cimb", TlpaymentBean.class);
	}
}
