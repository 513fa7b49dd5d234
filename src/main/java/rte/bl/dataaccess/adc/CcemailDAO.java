/*
 * Binds TableDAO to ccemail in schema adc, mapping each row to and from a CcemailBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.CcemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ccemail@adc.
public class CcemailDAO extends TableDAO {
	public CcemailDAO(UserInfo userInfo) {
		super(userInfo, "ccemail", "adc", CcemailBean.class);
	}
}
