/*
 * Ties TableDAO to the punwresult table under adc using PunwresultBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PunwresultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to punwresult@adc.
public class PunwresultDAO extends TableDAO {
	public PunwresultDAO(UserInfo userInfo) {
		super(userInfo, "punwresult", "adc", PunwresultBean.class);
	}
}
