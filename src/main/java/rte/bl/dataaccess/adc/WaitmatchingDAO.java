/*
 * Ties TableDAO to the waitmatching table under adc using WaitmatchingBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.WaitmatchingBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to waitmatching@adc.
public class WaitmatchingDAO extends TableDAO {
	public WaitmatchingDAO(UserInfo userInfo) {
		super(userInfo, "waitmatching", "adc", WaitmatchingBean.class);
	}
}
