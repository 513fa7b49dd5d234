/*
 * Binds TableDAO to the banktransfer table in cimb with BanktransferBean rows; every operation is
 * inherited unchanged.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.BanktransferBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to banktransfer@cimb.
public class BanktransferDAO extends TableDAO {
	public BanktransferDAO(UserInfo userInfo) {
		super(userInfo, "banktransfer", "cimb", BanktransferBean.class);
	}
}
