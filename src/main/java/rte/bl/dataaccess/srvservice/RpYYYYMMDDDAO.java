/*
 * Names the srvservice table as policyType in lower case, then rp, then period, so "A" with period
 * p gives "arp" plus p, bound to RpYYYYMMDDBean.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.RpYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rpYYYYMMDD@srvservice.
public class RpYYYYMMDDDAO extends TableDAO {
	public RpYYYYMMDDDAO(UserInfo userInfo, String policyType, String period) {
		super(userInfo, policyType.toLowerCase() + "rp" + period, "srvservice", RpYYYYMMDDBean.class);
	}
}
