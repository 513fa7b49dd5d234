/*
 * Targets a cunderwrite table named appclxdetail followed directly by period, with
 * AppclxdetailYYMMBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppclxdetailYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appclxdetailYYMM@cunderwrite.
public class AppclxdetailYYMMDAO extends TableDAO {
	public AppclxdetailYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appclxdetail" + period, "cunderwrite", AppclxdetailYYMMBean.class);
	}
}
