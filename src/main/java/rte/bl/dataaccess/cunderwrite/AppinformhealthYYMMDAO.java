/*
 * Targets a cunderwrite table named appinformhealth followed directly by period, with
 * AppinformhealthYYMMBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppinformhealthYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appinformhealthYYMM@cunderwrite.
public class AppinformhealthYYMMDAO extends TableDAO {
	public AppinformhealthYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appinformhealth" + period, "cunderwrite", AppinformhealthYYMMBean.class);
	}
}
