/*
 * Appends the caller's period to "loan" to form the table name, so each period string selects its
 * own mstpolicy table.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.LoanTTTTTTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to loanTTTTTT@mstpolicy.
public class LoanTTTTTTDAO extends TableDAO {
	public LoanTTTTTTDAO(UserInfo userInfo, String period) {
		super(userInfo, "loan" + period, "mstpolicy", LoanTTTTTTBean.class);
	}
}
