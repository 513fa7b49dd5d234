/*
 * Maps table cert of mortgage to CertBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.CertBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cert@mortgage.
public class CertDAO extends TableDAO {
	public CertDAO(UserInfo userInfo) {
		super(userInfo, "cert", "mortgage", CertBean.class);
	}
}
