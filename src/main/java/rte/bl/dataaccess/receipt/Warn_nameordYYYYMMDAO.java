/*
 * Appends the caller's period to "warn_nameord" to form the table name, so each period string
 * selects its own receipt table, read as Warn_nameordYYYYMMBean.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.Warn_nameordYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warn_nameordYYYYMM@receipt.
public class Warn_nameordYYYYMMDAO extends TableDAO {
	public Warn_nameordYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "warn_nameord" + period, "receipt", Warn_nameordYYYYMMBean.class);
	}
}
