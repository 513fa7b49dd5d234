/*
 * Maps table groupreinsperson of groupreinsurance to GroupreinspersonBean rows, opening TableDAO
 * with the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.GroupreinspersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to groupreinsperson@groupreinsurance.
public class GroupreinspersonDAO extends TableDAO {
	public GroupreinspersonDAO(UserInfo userInfo) {
		super(userInfo, "groupreinsperson", "groupreinsurance", GroupreinspersonBean.class);
	}
}
