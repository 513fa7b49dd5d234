/*
 * Maps table appdetail of mortgage to AppdetailBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.AppdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appdetail@mortgage.
public class AppdetailDAO extends TableDAO {
	public AppdetailDAO(UserInfo userInfo) {
		super(userInfo, "appdetail", "mortgage", AppdetailBean.class);
	}
}
