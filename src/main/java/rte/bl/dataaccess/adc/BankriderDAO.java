/*
 * Binds TableDAO to bankrider in schema adc, mapping each row to and from a BankriderBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankrider@adc.
public class BankriderDAO extends TableDAO {
	public BankriderDAO(UserInfo userInfo) {
		super(userInfo, "bankrider", "adc", BankriderBean.class);
	}
}
