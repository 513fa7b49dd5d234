/*
 * Ties TableDAO to the temprppayment table under adc using TemprppaymentBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.TemprppaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to temprppayment@adc.
public class TemprppaymentDAO extends TableDAO {
	public TemprppaymentDAO(UserInfo userInfo) {
		super(userInfo, "temprppayment", "adc", TemprppaymentBean.class);
	}
}
