/*
 * Passes TableDAO the pay_dsubmit table, cimb database and Pay_dsubmitBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.Pay_dsubmitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pay_dsubmit@cimb.
public class Pay_dsubmitDAO extends TableDAO {
	public Pay_dsubmitDAO(UserInfo userInfo) {
		super(userInfo, "pay_dsubmit", "cimb", Pay_dsubmitBean.class);
	}
}
