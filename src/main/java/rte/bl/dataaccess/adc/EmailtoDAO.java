/*
 * Binds TableDAO to emailto in schema adc, mapping each row to and from an EmailtoBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.EmailtoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to emailto@adc.
public class EmailtoDAO extends TableDAO {
	public EmailtoDAO(UserInfo userInfo) {
		super(userInfo, "emailto", "adc", EmailtoBean.class);
	}
}
