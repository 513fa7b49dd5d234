/*
 * Binds TableDAO to table dmpreparesms in database cunderwrite, with DmpreparesmsBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmpreparesmsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmpreparesms@cunderwrite.
public class DmpreparesmsDAO extends TableDAO {
	public DmpreparesmsDAO(UserInfo userInfo) {
		super(userInfo, "dmpreparesms", "cunderwrite", DmpreparesmsBean.class);
	}
}
