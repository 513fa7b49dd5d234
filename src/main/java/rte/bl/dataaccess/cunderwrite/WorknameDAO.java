/*
 * Maps table workname of cunderwrite to WorknameBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WorknameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to workname@cunderwrite.
public class WorknameDAO extends TableDAO {
	public WorknameDAO(UserInfo userInfo) {
		super(userInfo, "workname", "cunderwrite", WorknameBean.class);
	}
}
