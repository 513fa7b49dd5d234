/*
 * Names its cclaim table ovsp followed by the caller's period, joined unchecked, so P gives ovspP;
 * rows are OvspYYMMBean.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.OvspYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ovspYYMM@cclaim.
public class OvspYYMMDAO extends TableDAO {
	public OvspYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "ovsp" + period, "cclaim", OvspYYMMBean.class);
	}
}
