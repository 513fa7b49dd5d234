/*
 * Passes the caller's UserInfo, table oldperson, name sales and OldpersonBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.OldpersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oldperson@sales.
public class OldpersonDAO extends TableDAO {
	public OldpersonDAO(UserInfo userInfo) {
		super(userInfo, "oldperson", "sales", OldpersonBean.class);
	}
}
