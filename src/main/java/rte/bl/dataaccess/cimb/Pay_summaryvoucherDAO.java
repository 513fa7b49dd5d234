/*
 * Passes TableDAO the pay_summaryvoucher table, cimb database and Pay_summaryvoucherBean row
 * class; every operation is inherited from TableDAO.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.Pay_summaryvoucherBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pay_summaryvoucher@cimb.
public class Pay_summaryvoucherDAO extends TableDAO {
	public Pay_summaryvoucherDAO(UserInfo userInfo) {
		super(userInfo, "pay_summaryvoucher", "cimb", Pay_summaryvoucherBean.class);
	}
}
