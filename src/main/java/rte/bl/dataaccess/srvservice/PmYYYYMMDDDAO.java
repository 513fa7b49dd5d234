/*
 * Names the srvservice table as policyType in lower case, then pm, then period, so "A" with period
 * p gives "apm" plus p, bound to PmYYYYMMDDBean.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.PmYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pmYYYYMMDD@srvservice.
public class PmYYYYMMDDDAO extends TableDAO {
	public PmYYYYMMDDDAO(UserInfo userInfo, String policyType, String period) {
		super(userInfo, policyType.toLowerCase() + "pm" + period, "srvservice", PmYYYYMMDDBean.class);
	}
}
