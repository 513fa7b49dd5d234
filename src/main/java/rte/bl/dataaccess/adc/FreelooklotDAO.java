/*
 * Binds TableDAO to freelooklot in schema adc, mapping each row to and from a FreelooklotBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.FreelooklotBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to freelooklot@adc.
public class FreelooklotDAO extends TableDAO {
	public FreelooklotDAO(UserInfo userInfo) {
		super(userInfo, "freelooklot", "adc", FreelooklotBean.class);
	}
}
