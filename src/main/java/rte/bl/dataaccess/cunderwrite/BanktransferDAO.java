/*
 * Passes TableDAO the banktransfer table, cunderwrite database and BanktransferBean row class;
 * every operation is inherited from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BanktransferBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to banktransfer@cunderwrite.
public class BanktransferDAO extends TableDAO {
	public BanktransferDAO(UserInfo userInfo) {
		super(userInfo, "banktransfer", "cunderwrite", BanktransferBean.class);
	}
}
