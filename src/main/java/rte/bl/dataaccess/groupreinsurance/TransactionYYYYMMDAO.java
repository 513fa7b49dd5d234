package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.TransactionYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to transactionYYYYMM@groupreinsurance.
public class TransactionYYYYMMDAO extends TableDAO {
	public TransactionYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "transaction" + period, "groupreinsurance", TransactionYYYYMMBean.class);
	}
}
