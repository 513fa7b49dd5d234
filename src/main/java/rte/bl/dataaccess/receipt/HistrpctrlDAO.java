/*
 * Hands TableDAO the caller's UserInfo, table histrpctrl, name receipt and HistrpctrlBean as the
 * bean class.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.HistrpctrlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to histrpctrl@receipt.
public class HistrpctrlDAO extends TableDAO {
	public HistrpctrlDAO(UserInfo userInfo) {
		super(userInfo, "histrpctrl", "receipt", HistrpctrlBean.class);
	}
}
