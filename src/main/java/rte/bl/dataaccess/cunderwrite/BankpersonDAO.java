/*
 * Passes TableDAO the bankperson table, cunderwrite database and BankpersonBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BankpersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bankperson@cunderwrite.
public class BankpersonDAO extends TableDAO {
	public BankpersonDAO(UserInfo userInfo) {
		super(userInfo, "bankperson", "cunderwrite", BankpersonBean.class);
	}
}
