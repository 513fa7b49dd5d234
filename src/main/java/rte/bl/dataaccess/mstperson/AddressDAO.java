/*
 * Maps table address of mstperson to AddressBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.AddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to address@mstperson.
public class AddressDAO extends TableDAO {
	public AddressDAO(UserInfo userInfo) {
		super(userInfo, "address", "mstperson", AddressBean.class);
	}
}
