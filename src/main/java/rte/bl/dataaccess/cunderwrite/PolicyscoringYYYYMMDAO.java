/*
 * Binds TableDAO to the table named "policyscoring" plus period, with row class
 * PolicyscoringYYYYMMBean; the period string is appended unchecked, so null gives
 * "policyscoringnull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PolicyscoringYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to policyscoringYYYYMM@cunderwrite.
public class PolicyscoringYYYYMMDAO extends TableDAO {
	public PolicyscoringYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "policyscoring" + period, "cunderwrite", PolicyscoringYYYYMMBean.class);
	}
}
