/*
 * Gives access to the cheque table in cimb, mapping rows to ChequeBean; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.ChequeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cheque@cimb.
public class ChequeDAO extends TableDAO {
	public ChequeDAO(UserInfo userInfo) {
		super(userInfo, "cheque", "cimb", ChequeBean.class);
	}
}
