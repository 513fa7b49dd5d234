/*
 * Binds TableDAO to contentemail in schema adc, mapping each row to and from a ContentemailBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ContentemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to contentemail@adc.
public class ContentemailDAO extends TableDAO {
	public ContentemailDAO(UserInfo userInfo) {
		super(userInfo, "contentemail", "adc", ContentemailBean.class);
	}
}
