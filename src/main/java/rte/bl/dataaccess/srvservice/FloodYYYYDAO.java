/*
 * Binds srvservice's flood table for one period to FloodYYYYBean, naming it flood followed by the
 * period string as given.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.FloodYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to floodYYYY@srvservice.
public class FloodYYYYDAO extends TableDAO {
	public FloodYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "flood" + period, "srvservice", FloodYYYYBean.class);
	}
}
