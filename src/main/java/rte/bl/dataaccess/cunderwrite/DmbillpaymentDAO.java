/*
 * Binds TableDAO to table dmbillpayment in database cunderwrite, with DmbillpaymentBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmbillpaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbillpayment@cunderwrite.
public class DmbillpaymentDAO extends TableDAO {
	public DmbillpaymentDAO(UserInfo userInfo) {
		super(userInfo, "dmbillpayment", "cunderwrite", DmbillpaymentBean.class);
	}
}
