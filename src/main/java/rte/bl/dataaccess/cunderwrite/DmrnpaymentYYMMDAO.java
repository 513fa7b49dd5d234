/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmrnpayment" plus the period string,
 * with no separator, using DmrnpaymentYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrnpaymentYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrnpaymentYYMM@cunderwrite.
public class DmrnpaymentYYMMDAO extends TableDAO {
	public DmrnpaymentYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmrnpayment" + period, "cunderwrite", DmrnpaymentYYMMBean.class);
	}
}
