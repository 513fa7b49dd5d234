/*
 * Binds TableDAO to dsateamhead in schema adc, mapping each row to and from a DsateamheadBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DsateamheadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsateamhead@adc.
public class DsateamheadDAO extends TableDAO {
	public DsateamheadDAO(UserInfo userInfo) {
		super(userInfo, "dsateamhead", "adc", DsateamheadBean.class);
	}
}
