/*
 * Binds srvservice's delegate table for one period to DelegateBean, the period string appended to
 * delegate to form the table name.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.DelegateBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to delegate@srvservice.
public class DelegateDAO extends TableDAO {
	public DelegateDAO(UserInfo userInfo, String period) {
		super(userInfo, "delegate" + period, "srvservice", DelegateBean.class);
	}
}
