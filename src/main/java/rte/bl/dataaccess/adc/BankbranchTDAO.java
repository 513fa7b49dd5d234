/*
 * Binds TableDAO to bankbranchT in schema adc, mapping each row to and from a BankbranchTBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankbranchTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankbranchT@adc.
public class BankbranchTDAO extends TableDAO {
	public BankbranchTDAO(UserInfo userInfo) {
		super(userInfo, "bankbranchT", "adc", BankbranchTBean.class);
	}
}
