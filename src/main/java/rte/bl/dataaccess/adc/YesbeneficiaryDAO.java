/*
 * Ties TableDAO to the yesbeneficiary table under adc using YesbeneficiaryBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YesbeneficiaryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yesbeneficiary@adc.
public class YesbeneficiaryDAO extends TableDAO {
	public YesbeneficiaryDAO(UserInfo userInfo) {
		super(userInfo, "yesbeneficiary", "adc", YesbeneficiaryBean.class);
	}
}
