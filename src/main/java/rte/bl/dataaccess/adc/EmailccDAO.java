/*
 * Binds TableDAO to emailcc in schema adc, mapping each row to and from an EmailccBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.EmailccBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to emailcc@adc.
public class EmailccDAO extends TableDAO {
	public EmailccDAO(UserInfo userInfo) {
		super(userInfo, "emailcc", "adc", EmailccBean.class);
	}
}
