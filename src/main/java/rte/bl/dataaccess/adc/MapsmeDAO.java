/*
 * Binds TableDAO to the mapsme table under adc with MapsmeBean rows; all operations are inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.MapsmeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mapsme@adc.
public class MapsmeDAO extends TableDAO {
	public MapsmeDAO(UserInfo userInfo) {
		super(userInfo, "mapsme", "adc", MapsmeBean.class);
	}
}
