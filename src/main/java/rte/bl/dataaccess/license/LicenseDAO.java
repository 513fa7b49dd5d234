/*
 * Maps table license of license to LicenseBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.license;

import layout.bean.license.LicenseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to license@license.
public class LicenseDAO extends TableDAO {
	public LicenseDAO(UserInfo userInfo) {
		super(userInfo, "license", "license", LicenseBean.class);
	}
}
