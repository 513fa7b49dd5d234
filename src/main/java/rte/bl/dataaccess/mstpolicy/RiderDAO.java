/*
 * Passes the caller's UserInfo, table rider, name mstpolicy and RiderBean to TableDAO; nothing
 * else.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.RiderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rider@mstpolicy.
public class RiderDAO extends TableDAO {
	public RiderDAO(UserInfo userInfo) {
		super(userInfo, "rider", "mstpolicy", RiderBean.class);
	}
}
