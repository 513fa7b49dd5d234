/*
 * Passes the caller's UserInfo, table struct, name sales and StructBean to TableDAO; nothing else.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.StructBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to struct@sales.
public class StructDAO extends TableDAO {
	public StructDAO(UserInfo userInfo) {
		super(userInfo, "struct", "sales", StructBean.class);
	}
}
