/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmnbpayment" plus the period string,
 * with no separator, using DmnbpaymentYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmnbpaymentYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmnbpaymentYYMM@cunderwrite.
public class DmnbpaymentYYMMDAO extends TableDAO {
	public DmnbpaymentYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmnbpayment" + period, "cunderwrite", DmnbpaymentYYMMBean.class);
	}
}
