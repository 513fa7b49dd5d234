/*
 * Hands TableDAO the caller's UserInfo, table indmast, name mstpolicy and IndmastBean as bean
 * class.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.IndmastBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to indmast@mstpolicy.
public class IndmastDAO extends TableDAO {
	public IndmastDAO(UserInfo userInfo) {
		super(userInfo, "indmast", "mstpolicy", IndmastBean.class);
	}
}
