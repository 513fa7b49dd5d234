/*
 * Maps table licenseul of license to LicenseulBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.license;

import layout.bean.license.LicenseulBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to licenseul@license.
public class LicenseulDAO extends TableDAO {
	public LicenseulDAO(UserInfo userInfo) {
		super(userInfo, "licenseul", "license", LicenseulBean.class);
	}
}
