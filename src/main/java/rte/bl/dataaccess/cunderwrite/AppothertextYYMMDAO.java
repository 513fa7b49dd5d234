/*
 * Targets a cunderwrite table named appothertext followed directly by period, with
 * AppothertextYYMMBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppothertextYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appothertextYYMM@cunderwrite.
public class AppothertextYYMMDAO extends TableDAO {
	public AppothertextYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appothertext" + period, "cunderwrite", AppothertextYYMMBean.class);
	}
}
