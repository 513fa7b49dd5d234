/*
 * Hands TableDAO the caller's UserInfo, table whlmast, name mstpolicy and WhlmastBean as bean
 * class.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.WhlmastBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to whlmast@mstpolicy.
public class WhlmastDAO extends TableDAO {
	public WhlmastDAO(UserInfo userInfo) {
		super(userInfo, "whlmast", "mstpolicy", WhlmastBean.class);
	}
}
