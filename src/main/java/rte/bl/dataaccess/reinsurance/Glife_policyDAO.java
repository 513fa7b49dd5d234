/*
 * Passes the caller's UserInfo, the table name glife_policy, the name reinsurance and
 * Glife_policyBean to TableDAO; nothing else.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_policyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_policy@reinsurance.
public class Glife_policyDAO extends TableDAO {
	public Glife_policyDAO(UserInfo userInfo) {
		super(userInfo, "glife_policy", "reinsurance", Glife_policyBean.class);
	}
}
