/*
 * Binds TableDAO to the applicationfile table in cimb with ApplicationfileBean rows; it adds no
 * methods of its own.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.ApplicationfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to applicationfile@cimb.
public class ApplicationfileDAO extends TableDAO {
	public ApplicationfileDAO(UserInfo userInfo) {
		super(userInfo, "applicationfile", "cimb", ApplicationfileBean.class);
	}
}
