/*
 * Binds TableDAO to table cancelrp in cunderwrite with CancelrpBean as bean class, passing the
 * caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CancelrpBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cancelrp@cunderwrite.
public class CancelrpDAO extends TableDAO {
	public CancelrpDAO(UserInfo userInfo) {
		super(userInfo, "cancelrp", "cunderwrite", CancelrpBean.class);
	}
}
