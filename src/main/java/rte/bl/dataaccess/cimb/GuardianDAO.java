/*
 * Binds TableDAO to the guardian table in cimb with GuardianBean rows; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.GuardianBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to guardian@cimb.
public class GuardianDAO extends TableDAO {
	public GuardianDAO(UserInfo userInfo) {
		super(userInfo, "guardian", "cimb", GuardianBean.class);
	}
}
