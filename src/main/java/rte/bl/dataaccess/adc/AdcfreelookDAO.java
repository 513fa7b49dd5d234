/*
 * Binds TableDAO to adcfreelook in schema adc, mapping each row to and from an AdcfreelookBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.AdcfreelookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to adcfreelook@adc.
public class AdcfreelookDAO extends TableDAO {
	public AdcfreelookDAO(UserInfo userInfo) {
		super(userInfo, "adcfreelook", "adc", AdcfreelookBean.class);
	}
}
