/*
 * Binds TableDAO to dsamember in schema adc, mapping each row to and from a DsamemberBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DsamemberBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsamember@adc.
public class DsamemberDAO extends TableDAO {
	public DsamemberDAO(UserInfo userInfo) {
		super(userInfo, "dsamember", "adc", DsamemberBean.class);
	}
}
