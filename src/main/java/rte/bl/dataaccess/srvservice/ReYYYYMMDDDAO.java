/*
 * Names the srvservice table as policyType in lower case, then re, then period, so "A" with period
 * p gives "are" plus p, bound to ReYYYYMMDDBean.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.ReYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to reYYYYMMDD@srvservice.
public class ReYYYYMMDDDAO extends TableDAO {
	public ReYYYYMMDDDAO(UserInfo userInfo, String policyType, String period) {
		super(userInfo, policyType.toLowerCase() + "re" + period, "srvservice", ReYYYYMMDDBean.class);
	}
}
