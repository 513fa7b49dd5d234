/*
 * Binds TableDAO to bankbranch in schema adc, mapping each row to and from a BankbranchBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankbranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankbranch@adc.
public class BankbranchDAO extends TableDAO {
	public BankbranchDAO(UserInfo userInfo) {
		super(userInfo, "bankbranch", "adc", BankbranchBean.class);
	}
}
