/*
 * Table access to beneficiary in cimb, with rows typed as BeneficiaryBean; only the constructor is
 * declared here.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.BeneficiaryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to beneficiary@cimb.
public class BeneficiaryDAO extends TableDAO {
	public BeneficiaryDAO(UserInfo userInfo) {
		super(userInfo, "beneficiary", "cimb", BeneficiaryBean.class);
	}
}
