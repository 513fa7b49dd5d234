/*
 * Binds TableDAO to approveBankApp in schema adc, so key reads and writes carry ApproveBankAppBean
 * rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ApproveBankAppBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approveBankApp@adc.
public class ApproveBankAppDAO extends TableDAO {
	public ApproveBankAppDAO(UserInfo userInfo) {
		super(userInfo, "approveBankApp", "adc", ApproveBankAppBean.class);
	}
}
