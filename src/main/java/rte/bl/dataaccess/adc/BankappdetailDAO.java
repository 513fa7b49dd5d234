/*
 * Binds TableDAO to bankappdetail in schema adc, so key reads and writes carry BankappdetailBean
 * rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankappdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankappdetail@adc.
public class BankappdetailDAO extends TableDAO {
	public BankappdetailDAO(UserInfo userInfo) {
		super(userInfo, "bankappdetail", "adc", BankappdetailBean.class);
	}
}
