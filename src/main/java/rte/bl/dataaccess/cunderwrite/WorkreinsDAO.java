/*
 * Maps table workreins of cunderwrite to WorkreinsBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WorkreinsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to workreins@cunderwrite.
public class WorkreinsDAO extends TableDAO {
	public WorkreinsDAO(UserInfo userInfo) {
		super(userInfo, "workreins", "cunderwrite", WorkreinsBean.class);
	}
}
