/*
 * Opens the cclaim table named eclm plus the period string, so period P gives eclmP, with
 * EclmYYMMBean rows.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.EclmYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to eclmYYMM@cclaim.
public class EclmYYMMDAO extends TableDAO {
	public EclmYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "eclm" + period, "cclaim", EclmYYMMBean.class);
	}
}
