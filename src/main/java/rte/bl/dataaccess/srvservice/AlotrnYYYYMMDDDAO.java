/*
 * Binds one period's srvservice table to AlotrnYYYYMMDDBean, naming it alotrn with the period
 * string appended unchanged, so each period reaches its own table.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.AlotrnYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to alotrnYYYYMMDD@srvservice.
public class AlotrnYYYYMMDDDAO extends TableDAO {
	public AlotrnYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "alotrn" + period, "srvservice", AlotrnYYYYMMDDBean.class);
	}
}
