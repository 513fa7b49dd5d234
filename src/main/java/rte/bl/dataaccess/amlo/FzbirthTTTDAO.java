/*
 * Binds TableDAO to the amlo table named "fzbirth" plus the caller's period, so each period
 * selects its own table.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FzbirthTTTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to fzbirthTTT@amlo.
public class FzbirthTTTDAO extends TableDAO {
	public FzbirthTTTDAO(UserInfo userInfo, String period) {
		super(userInfo, "fzbirth" + period, "amlo", FzbirthTTTBean.class);
	}
}
