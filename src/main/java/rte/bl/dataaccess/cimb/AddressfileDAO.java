/*
 * Gives TableDAO access to the addressfile table in cimb with AddressfileBean rows; all operations
 * are inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.AddressfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to addressfile@cimb.
public class AddressfileDAO extends TableDAO {
	public AddressfileDAO(UserInfo userInfo) {
		super(userInfo, "addressfile", "cimb", AddressfileBean.class);
	}
}
