/*
 * Passes the caller's UserInfo, table clrctrl, name receipt and ClrctrlBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.ClrctrlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clrctrl@receipt.
public class ClrctrlDAO extends TableDAO {
	public ClrctrlDAO(UserInfo userInfo) {
		super(userInfo, "clrctrl", "receipt", ClrctrlBean.class);
	}
}
