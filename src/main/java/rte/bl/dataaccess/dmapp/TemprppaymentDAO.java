/*
 * Maps table temprppayment of dmapp to TemprppaymentBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.dmapp;

import layout.bean.dmapp.TemprppaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to temprppayment@dmapp.
public class TemprppaymentDAO extends TableDAO {
	public TemprppaymentDAO(UserInfo userInfo) {
		super(userInfo, "temprppayment", "dmapp", TemprppaymentBean.class);
	}
}
