/*
 * Gives table access to excinsur in cclaim with ExcinsurBean rows; only the constructor is defined
 * here.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.ExcinsurBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to excinsur@cclaim.
public class ExcinsurDAO extends TableDAO {
	public ExcinsurDAO(UserInfo userInfo) {
		super(userInfo, "excinsur", "cclaim", ExcinsurBean.class);
	}
}
