/*
 * Appends the caller's period to "warn_address" to form the table name, so each period string
 * selects its own receipt table, read as Warn_addressYYYYMMBean.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.Warn_addressYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warn_addressYYYYMM@receipt.
public class Warn_addressYYYYMMDAO extends TableDAO {
	public Warn_addressYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "warn_address" + period, "receipt", Warn_addressYYYYMMBean.class);
	}
}
