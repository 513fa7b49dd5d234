/*
 * Binds srvservice's ipm table for one period to IpmYYYYMMDDBean, naming it ipm followed by the
 * period string as given.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.IpmYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ipmYYYYMMDD@srvservice.
public class IpmYYYYMMDDDAO extends TableDAO {
	public IpmYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "ipm" + period, "srvservice", IpmYYYYMMDDBean.class);
	}
}
