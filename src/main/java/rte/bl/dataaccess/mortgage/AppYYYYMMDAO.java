/*
 * Appends the period argument to "app", so each period string selects its own mortgage table of
 * AppYYYYMMBean rows.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.AppYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appYYYYMM@mortgage.
public class AppYYYYMMDAO extends TableDAO {
	public AppYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "app" + period, "mortgage", AppYYYYMMBean.class);
	}
}
