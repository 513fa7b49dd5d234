/*
 * Ties TableDAO to the cheque table under cbranch using ChequeBean rows; it adds no operations of
 * its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.ChequeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cheque@cbranch.
public class ChequeDAO extends TableDAO {
	public ChequeDAO(UserInfo userInfo) {
		super(userInfo, "cheque", "cbranch", ChequeBean.class);
	}
}
