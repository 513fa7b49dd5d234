/*
 * Maps table reinsurer of groupreinsurance to ReinsurerBean rows, opening TableDAO with the
 * caller's UserInfo.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.ReinsurerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to reinsurer@groupreinsurance.
public class ReinsurerDAO extends TableDAO {
	public ReinsurerDAO(UserInfo userInfo) {
		super(userInfo, "reinsurer", "groupreinsurance", ReinsurerBean.class);
	}
}
