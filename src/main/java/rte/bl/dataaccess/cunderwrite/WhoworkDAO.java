/*
 * Maps table whowork of cunderwrite to WhoworkBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WhoworkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to whowork@cunderwrite.
public class WhoworkDAO extends TableDAO {
	public WhoworkDAO(UserInfo userInfo) {
		super(userInfo, "whowork", "cunderwrite", WhoworkBean.class);
	}
}
