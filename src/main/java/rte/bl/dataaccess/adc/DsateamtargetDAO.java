/*
 * Binds TableDAO to dsateamtarget in schema adc, so key reads and writes carry DsateamtargetBean
 * rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DsateamtargetBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsateamtarget@adc.
public class DsateamtargetDAO extends TableDAO {
	public DsateamtargetDAO(UserInfo userInfo) {
		super(userInfo, "dsateamtarget", "adc", DsateamtargetBean.class);
	}
}
