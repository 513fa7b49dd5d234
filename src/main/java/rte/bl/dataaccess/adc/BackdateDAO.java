/*
 * Binds TableDAO to backdate in schema adc, mapping each row to and from a BackdateBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BackdateBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to backdate@adc.
public class BackdateDAO extends TableDAO {
	public BackdateDAO(UserInfo userInfo) {
		super(userInfo, "backdate", "adc", BackdateBean.class);
	}
}
