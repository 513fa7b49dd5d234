/*
 * Passes TableDAO the organization table, cimb database and OrganizationBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.OrganizationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to organization@cimb.
public class OrganizationDAO extends TableDAO {
	public OrganizationDAO(UserInfo userInfo) {
		super(userInfo, "organization", "cimb", OrganizationBean.class);
	}
}
