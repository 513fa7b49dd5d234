/*
 * Binds TableDAO to table dmbillpaymentdetail in database cunderwrite, with
 * DmbillpaymentdetailBean as the row class; all behaviour comes from TableDAO, as nothing is
 * overridden.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmbillpaymentdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbillpaymentdetail@cunderwrite.
public class DmbillpaymentdetailDAO extends TableDAO {
	public DmbillpaymentdetailDAO(UserInfo userInfo) {
		super(userInfo, "dmbillpaymentdetail", "cunderwrite", DmbillpaymentdetailBean.class);
	}
}
