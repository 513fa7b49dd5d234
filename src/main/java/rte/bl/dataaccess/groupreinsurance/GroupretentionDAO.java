/*
 * Maps table groupretention of groupreinsurance to GroupretentionBean rows, opening TableDAO with
 * the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.GroupretentionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to groupretention@groupreinsurance.
public class GroupretentionDAO extends TableDAO {
	public GroupretentionDAO(UserInfo userInfo) {
		super(userInfo, "groupretention", "groupreinsurance", GroupretentionBean.class);
	}
}
