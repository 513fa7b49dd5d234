/*
 * Binds TableDAO to faxday in schema adc, mapping each row to and from a FaxdayBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.FaxdayBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to faxday@adc.
public class FaxdayDAO extends TableDAO {
	public FaxdayDAO(UserInfo userInfo) {
		super(userInfo, "faxday", "adc", FaxdayBean.class);
	}
}
