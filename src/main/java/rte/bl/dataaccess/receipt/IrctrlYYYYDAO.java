/*
 * Appends the caller's period to "irctrl" to form the table name, so each period string selects
 * its own receipt table.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.IrctrlYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to irctrlYYYY@receipt.
public class IrctrlYYYYDAO extends TableDAO {
	public IrctrlYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "irctrl" + period, "receipt", IrctrlYYYYBean.class);
	}
}
