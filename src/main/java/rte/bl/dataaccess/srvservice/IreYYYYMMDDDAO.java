/*
 * Binds srvservice's ire table for one period to IreYYYYMMDDBean, naming it ire followed by the
 * period string as given.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.IreYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ireYYYYMMDD@srvservice.
public class IreYYYYMMDDDAO extends TableDAO {
	public IreYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "ire" + period, "srvservice", IreYYYYMMDDBean.class);
	}
}
