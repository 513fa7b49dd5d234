/*
 * Binds TableDAO to emailconts in schema adc, mapping each row to and from an EmailcontsBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.EmailcontsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to emailconts@adc.
public class EmailcontsDAO extends TableDAO {
	public EmailcontsDAO(UserInfo userInfo) {
		super(userInfo, "emailconts", "adc", EmailcontsBean.class);
	}
}
