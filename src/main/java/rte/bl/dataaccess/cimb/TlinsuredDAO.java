/*
 * Passes TableDAO the tlinsured table, cimb database and TlinsuredBean row class; every operation
 * is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.TlinsuredBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlinsured@cimb.
public class TlinsuredDAO extends TableDAO {
	public TlinsuredDAO(UserInfo userInfo) {
		super(userInfo, "tlinsured", "cimb", TlinsuredBean.class);
	}
}
