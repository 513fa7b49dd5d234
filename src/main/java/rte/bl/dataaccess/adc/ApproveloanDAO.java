/*
 * Binds TableDAO to approveloan in schema adc, mapping each row to and from an ApproveloanBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ApproveloanBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approveloan@adc.
public class ApproveloanDAO extends TableDAO {
	public ApproveloanDAO(UserInfo userInfo) {
		super(userInfo, "approveloan", "adc", ApproveloanBean.class);
	}
}
