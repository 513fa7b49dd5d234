/*
 * Binds TableDAO to bankunderwrt in schema adc, mapping each row to and from a BankunderwrtBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankunderwrtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankunderwrt@adc.
public class BankunderwrtDAO extends TableDAO {
	public BankunderwrtDAO(UserInfo userInfo) {
		super(userInfo, "bankunderwrt", "adc", BankunderwrtBean.class);
	}
}
