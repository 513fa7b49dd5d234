/*
 * Appends the period argument to "transaction", giving one groupreinsurance table of
 * TransactionYYYYMMBean rows per period, and derives the next transaction ID.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.TransactionYYYYMMBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to transactionYYYYMM@groupreinsurance.
public class TransactionYYYYMMDAO extends TableDAO {
	public TransactionYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "transaction" + period, "groupreinsurance", TransactionYYYYMMBean.class);
	}

	/**
	 * Yields "1" when last() finds no row, else M.inc of the last row's trimmed transactionID;
	 * nothing is written back.
	 */
	public String getRunningTransactionID() throws Exception {
		TransactionYYYYMMBean b = (TransactionYYYYMMBean) last();
		return b == null ? "1" : M.inc(b.getTransactionID().trim());
	}
}
