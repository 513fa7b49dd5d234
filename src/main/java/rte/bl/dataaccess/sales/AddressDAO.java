/*
 * Hands TableDAO the caller's UserInfo, table address, name sales and AddressBean as bean class.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.AddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to address@sales.
public class AddressDAO extends TableDAO {
	public AddressDAO(UserInfo userInfo) {
		super(userInfo, "address", "sales", AddressBean.class);
	}
}
