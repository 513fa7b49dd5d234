/*
 * Ties TableDAO to the reservedpolicy table under adc using ReservedpolicyBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ReservedpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to reservedpolicy@adc.
public class ReservedpolicyDAO extends TableDAO {
	public ReservedpolicyDAO(UserInfo userInfo) {
		super(userInfo, "reservedpolicy", "adc", ReservedpolicyBean.class);
	}
}
