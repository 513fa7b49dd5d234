/*
 * Binds TableDAO to bankmovement in schema adc, mapping each row to and from a BankmovementBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankmovementBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankmovement@adc.
public class BankmovementDAO extends TableDAO {
	public BankmovementDAO(UserInfo userInfo) {
		super(userInfo, "bankmovement", "adc", BankmovementBean.class);
	}
}
