/*
 * Ties TableDAO to the yesaddress table under adc using YesaddressBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YesaddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yesaddress@adc.
public class YesaddressDAO extends TableDAO {
	public YesaddressDAO(UserInfo userInfo) {
		super(userInfo, "yesaddress", "adc", YesaddressBean.class);
	}
}
