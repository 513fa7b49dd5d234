/*
 * Binds TableDAO to bankmaster in schema adc, mapping each row to and from a BankmasterBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BankmasterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankmaster@adc.
public class BankmasterDAO extends TableDAO {
	public BankmasterDAO(UserInfo userInfo) {
		super(userInfo, "bankmaster", "adc", BankmasterBean.class);
	}
}
