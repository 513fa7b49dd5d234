/*
 * Maps table groupreinsmainpol of groupreinsurance to GroupreinsmainpolBean rows, opening TableDAO
 * with the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.GroupreinsmainpolBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to groupreinsmainpol@groupreinsurance.
public class GroupreinsmainpolDAO extends TableDAO {
	public GroupreinsmainpolDAO(UserInfo userInfo) {
		super(userInfo, "groupreinsmainpol", "groupreinsurance", GroupreinsmainpolBean.class);
	}
}
