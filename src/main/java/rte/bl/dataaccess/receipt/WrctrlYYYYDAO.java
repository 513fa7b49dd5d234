/*
 * Appends the caller's period to "wrctrl" to form the table name, so each period string selects
 * its own receipt table.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.WrctrlYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to wrctrlYYYY@receipt.
public class WrctrlYYYYDAO extends TableDAO {
	public WrctrlYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "wrctrl" + period, "receipt", WrctrlYYYYBean.class);
	}
}
