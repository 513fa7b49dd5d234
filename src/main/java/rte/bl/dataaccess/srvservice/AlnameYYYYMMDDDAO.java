/*
 * Binds one period's srvservice table to AlnameYYYYMMDDBean, naming it alname with the period
 * string appended unchanged, so each period reaches its own table.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.AlnameYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to alnameYYYYMMDD@srvservice.
public class AlnameYYYYMMDDDAO extends TableDAO {
	public AlnameYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "alname" + period, "srvservice", AlnameYYYYMMDDBean.class);
	}
}
