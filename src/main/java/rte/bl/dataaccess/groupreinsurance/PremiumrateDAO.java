/*
 * Maps table premiumrate of groupreinsurance to PremiumrateBean rows, opening TableDAO with the
 * caller's UserInfo.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.PremiumrateBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to premiumrate@groupreinsurance.
public class PremiumrateDAO extends TableDAO {
	public PremiumrateDAO(UserInfo userInfo) {
		super(userInfo, "premiumrate", "groupreinsurance", PremiumrateBean.class);
	}
}
