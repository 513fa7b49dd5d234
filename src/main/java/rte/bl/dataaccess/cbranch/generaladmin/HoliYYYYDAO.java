/*
 * Opens the cbranch table named holi plus the given period, such as holiP for period P, with
 * HoliYYYYBean rows.
 */
package rte.bl.dataaccess.cbranch.generaladmin;

import layout.bean.cbranch.generaladmin.HoliYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to holiYYYY@cbranch.
public class HoliYYYYDAO extends TableDAO {
	public HoliYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "holi" + period, "cbranch", HoliYYYYBean.class);
	}
}
