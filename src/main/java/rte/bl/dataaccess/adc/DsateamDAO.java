/*
 * Binds TableDAO to dsateam in schema adc, mapping each row to and from a DsateamBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DsateamBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsateam@adc.
public class DsateamDAO extends TableDAO {
	public DsateamDAO(UserInfo userInfo) {
		super(userInfo, "dsateam", "adc", DsateamBean.class);
	}
}
