/*
 * Binds TableDAO to finbranch in schema adc, mapping each row to and from a FinbranchBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.FinbranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to finbranch@adc.
public class FinbranchDAO extends TableDAO {
	public FinbranchDAO(UserInfo userInfo) {
		super(userInfo, "finbranch", "adc", FinbranchBean.class);
	}
}
