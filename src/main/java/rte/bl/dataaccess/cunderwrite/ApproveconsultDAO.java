/*
 * Passes TableDAO the approveconsult table, cunderwrite database and ApproveconsultBean row class;
 * every operation is inherited from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ApproveconsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approveconsult@cunderwrite.
public class ApproveconsultDAO extends TableDAO {
	public ApproveconsultDAO(UserInfo userInfo) {
		super(userInfo, "approveconsult", "cunderwrite", ApproveconsultBean.class);
	}
}
