/*
 * Binds svauthorizedtrans@srvservice to SvauthorizedtransBean, passing the caller's UserInfo
 * together with the table and schema names on to TableDAO.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.SvauthorizedtransBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to svauthorizedtrans@srvservice.
public class SvauthorizedtransDAO extends TableDAO {
	public SvauthorizedtransDAO(UserInfo userInfo) {
		super(userInfo, "svauthorizedtrans", "srvservice", SvauthorizedtransBean.class);
	}
}
