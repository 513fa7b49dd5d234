/*
 * Binds TableDAO to table dmcreditcard in database cunderwrite, with DmcreditcardBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmcreditcardBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmcreditcard@cunderwrite.
public class DmcreditcardDAO extends TableDAO {
	public DmcreditcardDAO(UserInfo userInfo) {
		super(userInfo, "dmcreditcard", "cunderwrite", DmcreditcardBean.class);
	}
}
