/*
 * Binds TableDAO to approveloanlog in schema adc, so key reads and writes carry ApproveloanlogBean
 * rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ApproveloanlogBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approveloanlog@adc.
public class ApproveloanlogDAO extends TableDAO {
	public ApproveloanlogDAO(UserInfo userInfo) {
		super(userInfo, "approveloanlog", "adc", ApproveloanlogBean.class);
	}
}
