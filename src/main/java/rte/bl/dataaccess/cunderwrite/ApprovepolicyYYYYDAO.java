/*
 * Targets a cunderwrite table named approvepolicy followed directly by period, with
 * ApprovepolicyYYYYBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ApprovepolicyYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approvepolicyYYYY@cunderwrite.
public class ApprovepolicyYYYYDAO extends TableDAO {
	public ApprovepolicyYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "approvepolicy" + period, "cunderwrite", ApprovepolicyYYYYBean.class);
	}
}
