/*
 * Maps table groupreinsureremark of groupreinsurance to GroupreinsureremarkBean rows, opening
 * TableDAO with the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.GroupreinsureremarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to groupreinsureremark@groupreinsurance.
public class GroupreinsureremarkDAO extends TableDAO {
	public GroupreinsureremarkDAO(UserInfo userInfo) {
		super(userInfo, "groupreinsureremark", "groupreinsurance", GroupreinsureremarkBean.class);
	}
}
