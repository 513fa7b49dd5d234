/*
 * Binds TableDAO to dmphoneload in schema adc, mapping each row to and from a DmphoneloadBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DmphoneloadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmphoneload@adc.
public class DmphoneloadDAO extends TableDAO {
	public DmphoneloadDAO(UserInfo userInfo) {
		super(userInfo, "dmphoneload", "adc", DmphoneloadBean.class);
	}
}
