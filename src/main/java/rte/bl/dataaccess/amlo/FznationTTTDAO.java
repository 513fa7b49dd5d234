/*
 * Binds TableDAO to the amlo table named "fznation" plus the caller's period, so each period
 * selects its own table.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FznationTTTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to fznationTTT@amlo.
public class FznationTTTDAO extends TableDAO {
	public FznationTTTDAO(UserInfo userInfo, String period) {
		super(userInfo, "fznation" + period, "amlo", FznationTTTBean.class);
	}
}
