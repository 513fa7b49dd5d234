/*
 * Maps table dmticketpro of dmapp to DmticketproBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.dmapp;

import layout.bean.dmapp.DmticketproBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmticketpro@dmapp.
public class DmticketproDAO extends TableDAO {
	public DmticketproDAO(UserInfo userInfo) {
		super(userInfo, "dmticketpro", "dmapp", DmticketproBean.class);
	}
}
