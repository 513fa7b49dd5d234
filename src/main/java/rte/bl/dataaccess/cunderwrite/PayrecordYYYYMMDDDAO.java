/*
 * Binds TableDAO to the table named "payrecord" plus period, with row class PayrecordYYYYMMDDBean;
 * the period string is appended unchecked, so null gives "payrecordnull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PayrecordYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payrecordYYYYMMDD@cunderwrite.
public class PayrecordYYYYMMDDDAO extends TableDAO {
	public PayrecordYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "payrecord" + period, "cunderwrite", PayrecordYYYYMMDDBean.class);
	}
}
