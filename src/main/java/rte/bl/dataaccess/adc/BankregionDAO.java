/*
 * Binds TableDAO to bankregion in schema adc, mapping each row to and from a BankregionBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankregionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankregion@adc.
public class BankregionDAO extends TableDAO {
	public BankregionDAO(UserInfo userInfo) {
		super(userInfo, "bankregion", "adc", BankregionBean.class);
	}
}
