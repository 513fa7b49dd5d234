/*
 * Hands TableDAO the caller's UserInfo, table oldname, name sales and OldnameBean as bean class.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.OldnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oldname@sales.
public class OldnameDAO extends TableDAO {
	public OldnameDAO(UserInfo userInfo) {
		super(userInfo, "oldname", "sales", OldnameBean.class);
	}
}
