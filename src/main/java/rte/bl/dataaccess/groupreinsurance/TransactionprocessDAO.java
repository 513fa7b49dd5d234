/*
 * Maps table transactionprocess of groupreinsurance to TransactionprocessBean rows, opening
 * TableDAO with the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.TransactionprocessBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to transactionprocess@groupreinsurance.
public class TransactionprocessDAO extends TableDAO {
	public TransactionprocessDAO(UserInfo userInfo) {
		super(userInfo, "transactionprocess", "groupreinsurance", TransactionprocessBean.class);
	}
}
