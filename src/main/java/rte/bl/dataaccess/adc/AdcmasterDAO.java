/*
 * Binds TableDAO to adcmaster in schema adc, mapping each row to and from an AdcmasterBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.AdcmasterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to adcmaster@adc.
public class AdcmasterDAO extends TableDAO {
	public AdcmasterDAO(UserInfo userInfo) {
		super(userInfo, "adcmaster", "adc", AdcmasterBean.class);
	}
}
