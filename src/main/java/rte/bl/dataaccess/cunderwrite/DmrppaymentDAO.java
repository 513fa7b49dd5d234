/*
 * Binds TableDAO to table dmrppayment in database cunderwrite, with DmrppaymentBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrppaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrppayment@cunderwrite.
public class DmrppaymentDAO extends TableDAO {
	public DmrppaymentDAO(UserInfo userInfo) {
		super(userInfo, "dmrppayment", "cunderwrite", DmrppaymentBean.class);
	}
}
