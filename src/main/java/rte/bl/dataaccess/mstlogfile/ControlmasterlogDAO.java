/*
 * Maps table controlmasterlog of mstlogfile to ControlmasterlogBean rows, opening TableDAO with
 * the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.mstlogfile;

import layout.bean.mstlogfile.ControlmasterlogBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to controlmasterlog@mstlogfile.
public class ControlmasterlogDAO extends TableDAO {
	public ControlmasterlogDAO(UserInfo userInfo) {
		super(userInfo, "controlmasterlog", "mstlogfile", ControlmasterlogBean.class);
	}
}
