/*
 * Binds TableDAO to applinker in schema adc, mapping each row to and from an ApplinkerBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ApplinkerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to applinker@adc.
public class ApplinkerDAO extends TableDAO {
	public ApplinkerDAO(UserInfo userInfo) {
		super(userInfo, "applinker", "adc", ApplinkerBean.class);
	}
}
