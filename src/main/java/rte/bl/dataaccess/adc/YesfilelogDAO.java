/*
 * Ties TableDAO to the yesfilelog table under adc using YesfilelogBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YesfilelogBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yesfilelog@adc.
public class YesfilelogDAO extends TableDAO {
	public YesfilelogDAO(UserInfo userInfo) {
		super(userInfo, "yesfilelog", "adc", YesfilelogBean.class);
	}
}
