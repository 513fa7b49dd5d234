/*
 * Passes the caller's UserInfo, table irctrl, name receipt and IrctrlBean to TableDAO; nothing
 * else.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.IrctrlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to irctrl@receipt.
public class IrctrlDAO extends TableDAO {
	public IrctrlDAO(UserInfo userInfo) {
		super(userInfo, "irctrl", "receipt", IrctrlBean.class);
	}
}
