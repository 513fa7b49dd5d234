/*
 * Binds TableDAO to the adc table named "dailysubmit" followed by the caller's period string, with
 * DailysubmitYYMMBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DailysubmitYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dailysubmitYYMM@adc.
public class DailysubmitYYMMDAO extends TableDAO {
	public DailysubmitYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dailysubmit" + period, "adc", DailysubmitYYMMBean.class);
	}
}
