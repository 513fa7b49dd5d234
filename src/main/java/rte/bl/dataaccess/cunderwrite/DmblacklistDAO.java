/*
 * Binds TableDAO to table dmblacklist in database cunderwrite, with DmblacklistBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmblacklistBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmblacklist@cunderwrite.
public class DmblacklistDAO extends TableDAO {
	public DmblacklistDAO(UserInfo userInfo) {
		super(userInfo, "dmblacklist", "cunderwrite", DmblacklistBean.class);
	}
}
