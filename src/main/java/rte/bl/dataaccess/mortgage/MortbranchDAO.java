/*
 * Maps table mortbranch of mortgage to MortbranchBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.MortbranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mortbranch@mortgage.
public class MortbranchDAO extends TableDAO {
	public MortbranchDAO(UserInfo userInfo) {
		super(userInfo, "mortbranch", "mortgage", MortbranchBean.class);
	}
}
