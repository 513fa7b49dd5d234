/*
 * Binds TableDAO to the cbranch table named "lapse" plus the caller's period, so each period value
 * selects its own table.
 */
package rte.bl.dataaccess.cbranch;

import layout.bean.cbranch.LapseYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to lapseYYYYMM@cbranch.
public class LapseYYYYMMDAO extends TableDAO {
	public LapseYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "lapse" + period, "cbranch", LapseYYYYMMBean.class);
	}
}
