/*
 * Gives access to nbbeneficiary in cbranch, typing rows as NbbeneficiaryBean; every operation is
 * inherited from TableDAO unchanged.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbbeneficiaryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbbeneficiary@cbranch.
public class NbbeneficiaryDAO extends TableDAO {
	public NbbeneficiaryDAO(UserInfo userInfo) {
		super(userInfo, "nbbeneficiary", "cbranch", NbbeneficiaryBean.class);
	}
}
