/*
 * Maps table groupreinspersonremark of groupreinsurance to GroupreinspersonremarkBean rows,
 * opening TableDAO with the caller's UserInfo for every inherited call.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.GroupreinspersonremarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to groupreinspersonremark@groupreinsurance.
public class GroupreinspersonremarkDAO extends TableDAO {
	public GroupreinspersonremarkDAO(UserInfo userInfo) {
		super(userInfo, "groupreinspersonremark", "groupreinsurance", GroupreinspersonremarkBean.class);
	}
}
