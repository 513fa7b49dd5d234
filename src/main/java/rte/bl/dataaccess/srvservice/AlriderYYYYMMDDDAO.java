/*
 * Binds one period's srvservice table to AlriderYYYYMMDDBean, naming it alrider with the period
 * string appended unchanged, so each period reaches its own table.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.AlriderYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to alriderYYYYMMDD@srvservice.
public class AlriderYYYYMMDDDAO extends TableDAO {
	public AlriderYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "alrider" + period, "srvservice", AlriderYYYYMMDDBean.class);
	}
}
