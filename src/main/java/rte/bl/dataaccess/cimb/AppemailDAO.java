/*
 * Gives table access to appemail in cimb with AppemailBean rows; every read and write is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.AppemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appemail@cimb.
public class AppemailDAO extends TableDAO {
	public AppemailDAO(UserInfo userInfo) {
		super(userInfo, "appemail", "cimb", AppemailBean.class);
	}
}
