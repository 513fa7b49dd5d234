/*
 * Ties TableDAO to the remarkpolicypack table under adc using RemarkpolicypackBean rows; it adds
 * no operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.RemarkpolicypackBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to remarkpolicypack@adc.
public class RemarkpolicypackDAO extends TableDAO {
	public RemarkpolicypackDAO(UserInfo userInfo) {
		super(userInfo, "remarkpolicypack", "adc", RemarkpolicypackBean.class);
	}
}
