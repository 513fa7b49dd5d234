/*
 * Appends the caller's period to "irprider" to form the table name, so each period string selects
 * its own receipt table, read as IrpriderYYYYBean.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.IrpriderYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to irpriderYYYY@receipt.
public class IrpriderYYYYDAO extends TableDAO {
	public IrpriderYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "irprider" + period, "receipt", IrpriderYYYYBean.class);
	}
}
