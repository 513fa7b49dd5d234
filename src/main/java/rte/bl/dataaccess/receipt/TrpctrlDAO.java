/*
 * Hands TableDAO the caller's UserInfo, table trpctrl, name receipt and TrpctrlBean as the bean
 * class.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.TrpctrlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to trpctrl@receipt.
public class TrpctrlDAO extends TableDAO {
	public TrpctrlDAO(UserInfo userInfo) {
		super(userInfo, "trpctrl", "receipt", TrpctrlBean.class);
	}
}
