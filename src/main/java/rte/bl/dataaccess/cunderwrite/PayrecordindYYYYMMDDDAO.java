/*
 * Binds TableDAO to the table named "payrecordind" plus period, with row class
 * PayrecordindYYYYMMDDBean; the period string is appended unchecked, so a null period gives
 * "payrecordindnull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PayrecordindYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payrecordindYYYYMMDD@cunderwrite.
public class PayrecordindYYYYMMDDDAO extends TableDAO {
	public PayrecordindYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "payrecordind" + period, "cunderwrite", PayrecordindYYYYMMDDBean.class);
	}
}
