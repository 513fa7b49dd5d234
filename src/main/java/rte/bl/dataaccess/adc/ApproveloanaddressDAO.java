/*
 * Binds TableDAO to approveloanaddress in schema adc, so key reads and writes carry
 * ApproveloanaddressBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ApproveloanaddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approveloanaddress@adc.
public class ApproveloanaddressDAO extends TableDAO {
	public ApproveloanaddressDAO(UserInfo userInfo) {
		super(userInfo, "approveloanaddress", "adc", ApproveloanaddressBean.class);
	}
}
