/*
 * Passes TableDAO the policyhistory table, cimb database and PolicyhistoryBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PolicyhistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to policyhistory@cimb.
public class PolicyhistoryDAO extends TableDAO {
	public PolicyhistoryDAO(UserInfo userInfo) {
		super(userInfo, "policyhistory", "cimb", PolicyhistoryBean.class);
	}
}
