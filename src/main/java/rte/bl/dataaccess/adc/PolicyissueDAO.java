/*
 * Ties TableDAO to the policyissue table under adc using PolicyissueBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PolicyissueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to policyissue@adc.
public class PolicyissueDAO extends TableDAO {
	public PolicyissueDAO(UserInfo userInfo) {
		super(userInfo, "policyissue", "adc", PolicyissueBean.class);
	}
}
