/*
 * Opens the cclaim table named orsp plus the period string, so period P gives orspP, with
 * OrspYYMMBean rows.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.OrspYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to orspYYMM@cclaim.
public class OrspYYMMDAO extends TableDAO {
	public OrspYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "orsp" + period, "cclaim", OrspYYMMBean.class);
	}
}
