/*
 * Binds one period's srvservice table to AlbenfYYYYMMDDBean, naming it albenf with the period
 * string appended unchanged, so each period reaches its own table.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.AlbenfYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to albenfYYYYMMDD@srvservice.
public class AlbenfYYYYMMDDDAO extends TableDAO {
	public AlbenfYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "albenf" + period, "srvservice", AlbenfYYYYMMDDBean.class);
	}
}
