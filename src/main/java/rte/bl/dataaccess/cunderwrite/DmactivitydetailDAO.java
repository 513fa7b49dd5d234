/*
 * Binds TableDAO to table dmactivitydetail in database cunderwrite, with DmactivitydetailBean as
 * the row class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmactivitydetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmactivitydetail@cunderwrite.
public class DmactivitydetailDAO extends TableDAO {
	public DmactivitydetailDAO(UserInfo userInfo) {
		super(userInfo, "dmactivitydetail", "cunderwrite", DmactivitydetailBean.class);
	}
}
