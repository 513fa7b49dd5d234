/*
 * Maps table groupreinscontract of groupreinsurance to GroupreinscontractBean rows, opening
 * TableDAO with the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.GroupreinscontractBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to groupreinscontract@groupreinsurance.
public class GroupreinscontractDAO extends TableDAO {
	public GroupreinscontractDAO(UserInfo userInfo) {
		super(userInfo, "groupreinscontract", "groupreinsurance", GroupreinscontractBean.class);
	}
}
