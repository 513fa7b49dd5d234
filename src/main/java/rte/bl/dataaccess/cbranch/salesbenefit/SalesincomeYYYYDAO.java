/*
 * Builds its table name as salesincome plus the caller's period, in cbranch, with
 * SalesincomeYYYYBean rows; the period string is not checked.
 */
package rte.bl.dataaccess.cbranch.salesbenefit;

import layout.bean.cbranch.salesbenefit.SalesincomeYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to salesincomeYYYY@cbranch.
public class SalesincomeYYYYDAO extends TableDAO {
	public SalesincomeYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "salesincome" + period, "cbranch", SalesincomeYYYYBean.class);
	}
}
