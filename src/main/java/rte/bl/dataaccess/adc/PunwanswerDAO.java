/*
 * Ties TableDAO to the punwanswer table under adc using PunwanswerBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PunwanswerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to punwanswer@adc.
public class PunwanswerDAO extends TableDAO {
	public PunwanswerDAO(UserInfo userInfo) {
		super(userInfo, "punwanswer", "adc", PunwanswerBean.class);
	}
}
