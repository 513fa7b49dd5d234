/*
 * Appends the caller's period to "hisloan" to form the table name, so each period string selects
 * its own mstpolicy table.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.HisloanTTTTTTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hisloanTTTTTT@mstpolicy.
public class HisloanTTTTTTDAO extends TableDAO {
	public HisloanTTTTTTDAO(UserInfo userInfo, String period) {
		super(userInfo, "hisloan" + period, "mstpolicy", HisloanTTTTTTBean.class);
	}
}
