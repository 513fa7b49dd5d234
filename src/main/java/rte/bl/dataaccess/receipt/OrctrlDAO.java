/*
 * Passes the caller's UserInfo, table orctrl, name receipt and OrctrlBean to TableDAO; nothing
 * else.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.OrctrlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to orctrl@receipt.
public class OrctrlDAO extends TableDAO {
	public OrctrlDAO(UserInfo userInfo) {
		super(userInfo, "orctrl", "receipt", OrctrlBean.class);
	}
}
