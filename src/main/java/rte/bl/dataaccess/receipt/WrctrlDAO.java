/*
 * Passes the caller's UserInfo, table wrctrl, name receipt and WrctrlBean to TableDAO; nothing
 * else.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.WrctrlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to wrctrl@receipt.
public class WrctrlDAO extends TableDAO {
	public WrctrlDAO(UserInfo userInfo) {
		super(userInfo, "wrctrl", "receipt", WrctrlBean.class);
	}
}
