/*
 * Ties TableDAO to the quotainsure table under adc using QuotainsureBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.QuotainsureBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to quotainsure@adc.
public class QuotainsureDAO extends TableDAO {
	public QuotainsureDAO(UserInfo userInfo) {
		super(userInfo, "quotainsure", "adc", QuotainsureBean.class);
	}
}
