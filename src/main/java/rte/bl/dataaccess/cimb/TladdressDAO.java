/*
 * Passes TableDAO the tladdress table, cimb database and TladdressBean row class; every operation
 * is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.TladdressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tladdress@cimb.
public class TladdressDAO extends TableDAO {
	public TladdressDAO(UserInfo userInfo) {
		super(userInfo, "tladdress", "cimb", TladdressBean.class);
	}
}
