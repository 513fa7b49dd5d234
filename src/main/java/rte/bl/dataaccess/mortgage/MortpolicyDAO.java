/*
 * Maps table mortpolicy of mortgage to MortpolicyBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.MortpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mortpolicy@mortgage.
public class MortpolicyDAO extends TableDAO {
	public MortpolicyDAO(UserInfo userInfo) {
		super(userInfo, "mortpolicy", "mortgage", MortpolicyBean.class);
	}
}
