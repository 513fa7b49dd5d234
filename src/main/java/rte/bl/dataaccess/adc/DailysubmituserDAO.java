/*
 * Binds TableDAO to dailysubmituser in schema adc, so key reads and writes carry
 * DailysubmituserBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DailysubmituserBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dailysubmituser@adc.
public class DailysubmituserDAO extends TableDAO {
	public DailysubmituserDAO(UserInfo userInfo) {
		super(userInfo, "dailysubmituser", "adc", DailysubmituserBean.class);
	}
}
