/*
 * Maps table othererror of mstlogfile to OthererrorBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstlogfile;

import layout.bean.mstlogfile.OthererrorBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to othererror@mstlogfile.
public class OthererrorDAO extends TableDAO {
	public OthererrorDAO(UserInfo userInfo) {
		super(userInfo, "othererror", "mstlogfile", OthererrorBean.class);
	}
}
