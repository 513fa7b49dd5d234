/*
 * Passes the caller's UserInfo, table guardian, name mstpolicy and GuardianBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.GuardianBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to guardian@mstpolicy.
public class GuardianDAO extends TableDAO {
	public GuardianDAO(UserInfo userInfo) {
		super(userInfo, "guardian", "mstpolicy", GuardianBean.class);
	}
}
