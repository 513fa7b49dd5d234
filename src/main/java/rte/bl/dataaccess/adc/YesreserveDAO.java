/*
 * Ties TableDAO to the yesreserve table under adc using YesreserveBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YesreserveBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yesreserve@adc.
public class YesreserveDAO extends TableDAO {
	public YesreserveDAO(UserInfo userInfo) {
		super(userInfo, "yesreserve", "adc", YesreserveBean.class);
	}
}
