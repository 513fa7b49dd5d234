/*
 * Names its cbranch table nbchangerider plus the caller's period, joined with no separator or
 * check, so P gives nbchangeriderP; rows are NbchangeriderYYYYMMBean.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbchangeriderYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbchangeriderYYYYMM@cbranch.
public class NbchangeriderYYYYMMDAO extends TableDAO {
	public NbchangeriderYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "nbchangerider" + period, "cbranch", NbchangeriderYYYYMMBean.class);
	}
}
