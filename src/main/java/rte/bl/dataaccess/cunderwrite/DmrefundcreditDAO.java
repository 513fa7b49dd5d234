/*
 * Binds TableDAO to table dmrefundcredit in database cunderwrite, with DmrefundcreditBean as the
 * row class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrefundcreditBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrefundcredit@cunderwrite.
public class DmrefundcreditDAO extends TableDAO {
	public DmrefundcreditDAO(UserInfo userInfo) {
		super(userInfo, "dmrefundcredit", "cunderwrite", DmrefundcreditBean.class);
	}
}
