/*
 * Passes the caller's UserInfo, table name, name sales and NameBean to TableDAO.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.NameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to name@sales.
public class NameDAO extends TableDAO {
	public NameDAO(UserInfo userInfo) {
		super(userInfo, "name", "sales", NameBean.class);
	}
}
