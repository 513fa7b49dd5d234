/*
 * Binds TableDAO to the appdetail table in cimb, typing its rows as AppdetailBean; only the
 * constructor is defined here.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.AppdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appdetail@cimb.
public class AppdetailDAO extends TableDAO {
	public AppdetailDAO(UserInfo userInfo) {
		super(userInfo, "appdetail", "cimb", AppdetailBean.class);
	}
}
