/*
 * Targets a cunderwrite table named appbookdetail followed directly by period, with
 * AppbookdetailYYMMBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppbookdetailYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appbookdetailYYMM@cunderwrite.
public class AppbookdetailYYMMDAO extends TableDAO {
	public AppbookdetailYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appbookdetail" + period, "cunderwrite", AppbookdetailYYMMBean.class);
	}
}
