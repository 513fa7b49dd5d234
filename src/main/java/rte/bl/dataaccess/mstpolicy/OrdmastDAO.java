/*
 * Passes the caller's UserInfo, table ordmast, name mstpolicy and OrdmastBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.OrdmastBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ordmast@mstpolicy.
public class OrdmastDAO extends TableDAO {
	public OrdmastDAO(UserInfo userInfo) {
		super(userInfo, "ordmast", "mstpolicy", OrdmastBean.class);
	}
}
