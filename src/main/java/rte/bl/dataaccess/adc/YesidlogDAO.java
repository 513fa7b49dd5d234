/*
 * Binds TableDAO to the yesidlog table under adc with YesidlogBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YesidlogBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yesidlog@adc.
public class YesidlogDAO extends TableDAO {
	public YesidlogDAO(UserInfo userInfo) {
		super(userInfo, "yesidlog", "adc", YesidlogBean.class);
	}
}
