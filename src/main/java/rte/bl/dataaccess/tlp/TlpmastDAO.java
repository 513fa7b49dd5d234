/*
 * Binds tlpmast@tlp to TlpmastBean, passing the caller's UserInfo and both names to TableDAO.
 */
package rte.bl.dataaccess.tlp;

import layout.bean.tlp.TlpmastBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlpmast@tlp.
public class TlpmastDAO extends TableDAO {
	public TlpmastDAO(UserInfo userInfo) {
		super(userInfo, "tlpmast", "tlp", TlpmastBean.class);
	}
}
