/*
 * Binds TableDAO to dmapplicationload in schema adc, so key reads and writes carry
 * DmapplicationloadBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DmapplicationloadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmapplicationload@adc.
public class DmapplicationloadDAO extends TableDAO {
	public DmapplicationloadDAO(UserInfo userInfo) {
		super(userInfo, "dmapplicationload", "adc", DmapplicationloadBean.class);
	}
}
