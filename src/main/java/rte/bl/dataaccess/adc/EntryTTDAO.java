/*
 * Binds TableDAO to the adc table named "entry" followed by the caller's period string, with
 * EntryTTBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.EntryTTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to entryTT@adc.
public class EntryTTDAO extends TableDAO {
	public EntryTTDAO(UserInfo userInfo, String period) {
		super(userInfo, "entry" + period, "adc", EntryTTBean.class);
	}
}
