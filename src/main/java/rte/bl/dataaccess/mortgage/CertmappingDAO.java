/*
 * Maps table certmapping of mortgage to CertmappingBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.CertmappingBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to certmapping@mortgage.
public class CertmappingDAO extends TableDAO {
	public CertmappingDAO(UserInfo userInfo) {
		super(userInfo, "certmapping", "mortgage", CertmappingBean.class);
	}
}
