/*
 * Binds TableDAO to nbguardian in cimb with NbguardianBean rows; a cbranch class of the same name
 * serves cbranch.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbguardianBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbguardian@cimb.
public class NbguardianDAO extends TableDAO {
	public NbguardianDAO(UserInfo userInfo) {
		super(userInfo, "nbguardian", "cimb", NbguardianBean.class);
	}
}
