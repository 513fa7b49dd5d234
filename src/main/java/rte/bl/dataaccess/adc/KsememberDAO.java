/*
 * Binds TableDAO to the ksemember table under adc with KsememberBean rows; every operation is
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.KsememberBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ksemember@adc.
public class KsememberDAO extends TableDAO {
	public KsememberDAO(UserInfo userInfo) {
		super(userInfo, "ksemember", "adc", KsememberBean.class);
	}
}
