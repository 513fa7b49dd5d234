/*
 * Binds TableDAO to nbguardian in cbranch with NbguardianBean rows; a same-named class in the cimb
 * package serves cimb.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbguardianBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbguardian@cbranch.
public class NbguardianDAO extends TableDAO {
	public NbguardianDAO(UserInfo userInfo) {
		super(userInfo, "nbguardian", "cbranch", NbguardianBean.class);
	}
}
