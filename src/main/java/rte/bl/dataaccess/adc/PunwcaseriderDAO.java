/*
 * Ties TableDAO to the punwcaserider table under adc using PunwcaseriderBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PunwcaseriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to punwcaserider@adc.
public class PunwcaseriderDAO extends TableDAO {
	public PunwcaseriderDAO(UserInfo userInfo) {
		super(userInfo, "punwcaserider", "adc", PunwcaseriderBean.class);
	}
}
