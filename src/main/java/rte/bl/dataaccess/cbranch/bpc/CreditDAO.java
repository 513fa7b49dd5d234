/*
 * Ties TableDAO to the credit table under cbranch using CreditBean rows; it adds no operations of
 * its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.CreditBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to credit@cbranch.
public class CreditDAO extends TableDAO {
	public CreditDAO(UserInfo userInfo) {
		super(userInfo, "credit", "cbranch", CreditBean.class);
	}
}
