/*
 * Passes the caller's UserInfo, table rprider, name receipt and RpriderBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.RpriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rprider@receipt.
public class RpriderDAO extends TableDAO {
	public RpriderDAO(UserInfo userInfo) {
		super(userInfo, "rprider", "receipt", RpriderBean.class);
	}
}
