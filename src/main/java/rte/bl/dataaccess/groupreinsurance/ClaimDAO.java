/*
 * Maps table claim of groupreinsurance to ClaimBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.ClaimBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to claim@groupreinsurance.
public class ClaimDAO extends TableDAO {
	public ClaimDAO(UserInfo userInfo) {
		super(userInfo, "claim", "groupreinsurance", ClaimBean.class);
	}
}
