/*
 * Passes TableDAO the position table, or a position table with a period suffix, in cimb with
 * PositionBean rows.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PositionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to position@cimb.
public class PositionDAO extends TableDAO {
	public PositionDAO(UserInfo userInfo) {
		super(userInfo, "position", "cimb", PositionBean.class);
	}

	/**
	 * The period is appended with no separator, so period "01" targets position01 using the same
	 * bean class.
	 */
	public PositionDAO(UserInfo userInfo, String period) {
		super(userInfo, "position" + period, "cimb", PositionBean.class);
	}
}
