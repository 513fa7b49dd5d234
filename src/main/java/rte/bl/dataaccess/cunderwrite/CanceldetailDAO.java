/*
 * Binds TableDAO to table canceldetail in cunderwrite with CanceldetailBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CanceldetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to canceldetail@cunderwrite.
public class CanceldetailDAO extends TableDAO {
	public CanceldetailDAO(UserInfo userInfo) {
		super(userInfo, "canceldetail", "cunderwrite", CanceldetailBean.class);
	}
}
