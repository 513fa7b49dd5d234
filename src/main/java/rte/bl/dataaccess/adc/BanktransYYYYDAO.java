/*
 * Binds TableDAO to the adc table named "banktrans" followed by the caller's period string, with
 * BanktransYYYYBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BanktransYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to banktransYYYY@adc.
public class BanktransYYYYDAO extends TableDAO {
	public BanktransYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "banktrans" + period, "adc", BanktransYYYYBean.class);
	}
}
