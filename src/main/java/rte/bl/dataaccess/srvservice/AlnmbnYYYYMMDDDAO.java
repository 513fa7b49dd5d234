/*
 * Binds one period's srvservice table to AlnmbnYYYYMMDDBean, naming it alnmbn with the period
 * string appended unchanged, so each period reaches its own table.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.AlnmbnYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to alnmbnYYYYMMDD@srvservice.
public class AlnmbnYYYYMMDDDAO extends TableDAO {
	public AlnmbnYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "alnmbn" + period, "srvservice", AlnmbnYYYYMMDDBean.class);
	}
}
