/*
 * Binds srvservice's irp table for one period to IrpYYYYMMDDBean, naming it irp followed by the
 * period string as given.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.IrpYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to irpYYYYMMDD@srvservice.
public class IrpYYYYMMDDDAO extends TableDAO {
	public IrpYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "irp" + period, "srvservice", IrpYYYYMMDDBean.class);
	}
}
