/*
 * Appends the caller's period to "warn_warnbpol" to form the table name, so each period string
 * selects its own receipt table, whose rows are Warn_warnbpolYYYYMMBean.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.Warn_warnbpolYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warn_warnbpolYYYYMM@receipt.
public class Warn_warnbpolYYYYMMDAO extends TableDAO {
	public Warn_warnbpolYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "warn_warnbpol" + period, "receipt", Warn_warnbpolYYYYMMBean.class);
	}
}
