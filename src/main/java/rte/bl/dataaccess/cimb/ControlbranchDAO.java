/*
 * Binds TableDAO to the controlbranch table in cimb with ControlbranchBean rows; all behaviour
 * comes from TableDAO.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.ControlbranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to controlbranch@cimb.
public class ControlbranchDAO extends TableDAO {
	public ControlbranchDAO(UserInfo userInfo) {
		super(userInfo, "controlbranch", "cimb", ControlbranchBean.class);
	}
}
