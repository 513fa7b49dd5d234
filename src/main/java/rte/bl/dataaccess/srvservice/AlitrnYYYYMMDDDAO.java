/*
 * Binds one period's srvservice table to AlitrnYYYYMMDDBean, naming it alitrn with the period
 * string appended unchanged, so each period reaches its own table.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.AlitrnYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to alitrnYYYYMMDD@srvservice.
public class AlitrnYYYYMMDDDAO extends TableDAO {
	public AlitrnYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "alitrn" + period, "srvservice", AlitrnYYYYMMDDBean.class);
	}
}
