/*
 * Passes TableDAO the pay_cdsubmit table, cimb database and Pay_cdsubmitBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.Pay_cdsubmitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pay_cdsubmit@cimb.
public class Pay_cdsubmitDAO extends TableDAO {
	public Pay_cdsubmitDAO(UserInfo userInfo) {
		super(userInfo, "pay_cdsubmit", "cimb", Pay_cdsubmitBean.class);
	}
}
