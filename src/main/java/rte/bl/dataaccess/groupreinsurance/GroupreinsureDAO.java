/*
 * Maps table groupreinsure of groupreinsurance to GroupreinsureBean rows, opening TableDAO with
 * the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.GroupreinsureBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to groupreinsure@groupreinsurance.
public class GroupreinsureDAO extends TableDAO {
	public GroupreinsureDAO(UserInfo userInfo) {
		super(userInfo, "groupreinsure", "groupreinsurance", GroupreinsureBean.class);
	}
}
