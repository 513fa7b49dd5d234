/*
 * Binds TableDAO to dmaddressload in schema adc, so key reads and writes carry DmaddressloadBean
 * rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DmaddressloadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmaddressload@adc.
public class DmaddressloadDAO extends TableDAO {
	public DmaddressloadDAO(UserInfo userInfo) {
		super(userInfo, "dmaddressload", "adc", DmaddressloadBean.class);
	}
}
