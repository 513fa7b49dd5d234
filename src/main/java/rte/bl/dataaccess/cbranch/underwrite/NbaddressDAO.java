/*
 * Gives TableDAO access to nbaddress in cbranch with NbaddressBean rows; a class of the same name
 * in the cimb package targets cimb instead.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbaddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbaddress@cbranch.
public class NbaddressDAO extends TableDAO {
	public NbaddressDAO(UserInfo userInfo) {
		super(userInfo, "nbaddress", "cbranch", NbaddressBean.class);
	}
}
