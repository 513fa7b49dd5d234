/*
 * Opens the cbranch table whose name is holdoverride with the period string appended unchecked, so
 * period P gives holdoverrideP; rows are HoldoverrideYYYYMMBean.
 */
package rte.bl.dataaccess.cbranch.salesbenefit;

import layout.bean.cbranch.salesbenefit.HoldoverrideYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to holdoverrideYYYYMM@cbranch.
public class HoldoverrideYYYYMMDAO extends TableDAO {
	public HoldoverrideYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "holdoverride" + period, "cbranch", HoldoverrideYYYYMMBean.class);
	}
}
