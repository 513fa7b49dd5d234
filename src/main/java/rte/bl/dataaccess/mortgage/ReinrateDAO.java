/*
 * Maps table reinrate of mortgage to ReinrateBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.ReinrateBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to reinrate@mortgage.
public class ReinrateDAO extends TableDAO {
	public ReinrateDAO(UserInfo userInfo) {
		super(userInfo, "reinrate", "mortgage", ReinrateBean.class);
	}
}
