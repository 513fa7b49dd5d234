/*
 * Appends the period argument to "claim", so each period string selects its own groupreinsurance
 * table of ClaimYYYYMMBean rows.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.ClaimYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to claimYYYYMM@groupreinsurance.
public class ClaimYYYYMMDAO extends TableDAO {
	public ClaimYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "claim" + period, "groupreinsurance", ClaimYYYYMMBean.class);
	}
}
