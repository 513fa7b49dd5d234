/*
 * Maps table apprecname of mortgage to ApprecnameBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.ApprecnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to apprecname@mortgage.
public class ApprecnameDAO extends TableDAO {
	public ApprecnameDAO(UserInfo userInfo) {
		super(userInfo, "apprecname", "mortgage", ApprecnameBean.class);
	}
}
