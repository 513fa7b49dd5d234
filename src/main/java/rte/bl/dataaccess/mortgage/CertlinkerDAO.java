/*
 * Maps table certlinker of mortgage to CertlinkerBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.CertlinkerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to certlinker@mortgage.
public class CertlinkerDAO extends TableDAO {
	public CertlinkerDAO(UserInfo userInfo) {
		super(userInfo, "certlinker", "mortgage", CertlinkerBean.class);
	}
}
