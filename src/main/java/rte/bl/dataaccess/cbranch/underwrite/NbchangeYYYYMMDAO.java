/*
 * Opens the cbranch table nbchange followed by the period string, so period P gives nbchangeP,
 * with NbchangeYYYYMMBean rows.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbchangeYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbchangeYYYYMM@cbranch.
public class NbchangeYYYYMMDAO extends TableDAO {
	public NbchangeYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "nbchange" + period, "cbranch", NbchangeYYYYMMBean.class);
	}
}
