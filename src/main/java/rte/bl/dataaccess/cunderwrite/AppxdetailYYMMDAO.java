/*
 * Targets a cunderwrite table named appxdetail followed directly by period, with
 * AppxdetailYYMMBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppxdetailYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appxdetailYYMM@cunderwrite.
public class AppxdetailYYMMDAO extends TableDAO {
	public AppxdetailYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appxdetail" + period, "cunderwrite", AppxdetailYYMMBean.class);
	}
}
