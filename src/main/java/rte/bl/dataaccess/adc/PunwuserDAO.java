/*
 * Binds TableDAO to the punwuser table under adc with PunwuserBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PunwuserBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to punwuser@adc.
public class PunwuserDAO extends TableDAO {
	public PunwuserDAO(UserInfo userInfo) {
		super(userInfo, "punwuser", "adc", PunwuserBean.class);
	}
}
