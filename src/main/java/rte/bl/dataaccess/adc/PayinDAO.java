/*
 * Binds TableDAO to the adc payin table with PayinBean rows; all operations are inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PayinBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payin@adc.
public class PayinDAO extends TableDAO {
	public PayinDAO(UserInfo userInfo) {
		super(userInfo, "payin", "adc", PayinBean.class);
	}
}
