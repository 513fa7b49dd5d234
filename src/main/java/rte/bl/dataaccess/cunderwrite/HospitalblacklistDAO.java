/*
 * Adds no methods. It passes the user, table hospitalblacklist, the name cunderwrite and the
 * HospitalblacklistBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HospitalblacklistBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hospitalblacklist@cunderwrite.
public class HospitalblacklistDAO extends TableDAO {
	public HospitalblacklistDAO(UserInfo userInfo) {
		super(userInfo, "hospitalblacklist", "cunderwrite", HospitalblacklistBean.class);
	}
}
