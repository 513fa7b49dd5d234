/*
 * Maps table whodone of cunderwrite to WhodoneBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WhodoneBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to whodone@cunderwrite.
public class WhodoneDAO extends TableDAO {
	public WhodoneDAO(UserInfo userInfo) {
		super(userInfo, "whodone", "cunderwrite", WhodoneBean.class);
	}
}
