/*
 * Binds TableDAO to nbbeneficiary in cimb with NbbeneficiaryBean rows; the cbranch package has its
 * own class of the same name.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbbeneficiaryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbbeneficiary@cimb.
public class NbbeneficiaryDAO extends TableDAO {
	public NbbeneficiaryDAO(UserInfo userInfo) {
		super(userInfo, "nbbeneficiary", "cimb", NbbeneficiaryBean.class);
	}
}
