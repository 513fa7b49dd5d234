/*
 * Maps table beneficiary of mstperson to BeneficiaryBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.BeneficiaryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to beneficiary@mstperson.
public class BeneficiaryDAO extends TableDAO {
	public BeneficiaryDAO(UserInfo userInfo) {
		super(userInfo, "beneficiary", "mstperson", BeneficiaryBean.class);
	}
}
