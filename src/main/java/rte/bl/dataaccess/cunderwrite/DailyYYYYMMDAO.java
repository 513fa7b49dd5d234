/*
 * Binds TableDAO to a per-period table in cunderwrite, named "daily" followed directly by the
 * period string, with DailyYYYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DailyYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dailyYYYYMM@cunderwrite.
public class DailyYYYYMMDAO extends TableDAO {
	public DailyYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "daily" + period, "cunderwrite", DailyYYYYMMBean.class);
	}
}
