/*
 * Maps table customer of mstperson to CustomerBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.CustomerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to customer@mstperson.
public class CustomerDAO extends TableDAO {
	public CustomerDAO(UserInfo userInfo) {
		super(userInfo, "customer", "mstperson", CustomerBean.class);
	}
}
