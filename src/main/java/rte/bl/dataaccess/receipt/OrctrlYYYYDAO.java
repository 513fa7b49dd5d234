/*
 * Appends the caller's period to "orctrl" to form the table name, so each period string selects
 * its own receipt table.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.OrctrlYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to orctrlYYYY@receipt.
public class OrctrlYYYYDAO extends TableDAO {
	public OrctrlYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "orctrl" + period, "receipt", OrctrlYYYYBean.class);
	}
}
