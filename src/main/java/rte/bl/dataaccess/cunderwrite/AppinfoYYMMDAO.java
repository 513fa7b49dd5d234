/*
 * Targets a cunderwrite table named appinfo followed directly by period, with AppinfoYYMMBean
 * rows; callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppinfoYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appinfoYYMM@cunderwrite.
public class AppinfoYYMMDAO extends TableDAO {
	public AppinfoYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appinfo" + period, "cunderwrite", AppinfoYYMMBean.class);
	}
}
