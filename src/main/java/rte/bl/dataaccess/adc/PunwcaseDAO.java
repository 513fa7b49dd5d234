/*
 * Binds TableDAO to the punwcase table under adc with PunwcaseBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PunwcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to punwcase@adc.
public class PunwcaseDAO extends TableDAO {
	public PunwcaseDAO(UserInfo userInfo) {
		super(userInfo, "punwcase", "adc", PunwcaseBean.class);
	}
}
