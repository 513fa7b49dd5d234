/*
 * Binds TableDAO to nbaddress in cimb with NbaddressBean rows; a same-named cbranch class targets
 * cbranch instead.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbaddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbaddress@cimb.
public class NbaddressDAO extends TableDAO {
	public NbaddressDAO(UserInfo userInfo) {
		super(userInfo, "nbaddress", "cimb", NbaddressBean.class);
	}
}
