/*
 * Ties TableDAO to the policydelivery table under adc using PolicydeliveryBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PolicydeliveryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to policydelivery@adc.
public class PolicydeliveryDAO extends TableDAO {
	public PolicydeliveryDAO(UserInfo userInfo) {
		super(userInfo, "policydelivery", "adc", PolicydeliveryBean.class);
	}
}
