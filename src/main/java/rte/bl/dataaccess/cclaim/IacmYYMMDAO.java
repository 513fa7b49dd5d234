/*
 * Opens the cclaim table iacm followed by the caller's period, unchecked, so P gives iacmP; rows
 * are IacmYYMMBean.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.IacmYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to iacmYYMM@cclaim.
public class IacmYYMMDAO extends TableDAO {
	public IacmYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "iacm" + period, "cclaim", IacmYYMMBean.class);
	}
}
