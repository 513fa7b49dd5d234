/*
 * Ties TableDAO to the yesconfirm table under adc using YesconfirmBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YesconfirmBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yesconfirm@adc.
public class YesconfirmDAO extends TableDAO {
	public YesconfirmDAO(UserInfo userInfo) {
		super(userInfo, "yesconfirm", "adc", YesconfirmBean.class);
	}
}
