/*
 * Binds TableDAO to the amlo table named "freezeun" plus the caller's period, so each period
 * selects its own table.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FreezeunTTTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to freezeunTTT@amlo.
public class FreezeunTTTDAO extends TableDAO {
	public FreezeunTTTDAO(UserInfo userInfo, String period) {
		super(userInfo, "freezeun" + period, "amlo", FreezeunTTTBean.class);
	}
}
