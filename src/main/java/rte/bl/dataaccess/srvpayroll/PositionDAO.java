/*
 * Binds srvpayroll's position data to PositionBean, either the plain position table or, given a
 * period, the table named position followed by that period string.
 */
package rte.bl.dataaccess.srvpayroll;

import layout.bean.srvpayroll.PositionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to position@srvpayroll.
public class PositionDAO extends TableDAO {
	public PositionDAO(UserInfo userInfo) {
		super(userInfo, "position", "srvpayroll", PositionBean.class);
	}

	public PositionDAO(UserInfo userInfo, String period) {
		super(userInfo, "position" + period, "srvpayroll", PositionBean.class);
	}
}
