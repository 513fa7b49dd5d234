/*
 * Binds TableDAO to the currentSession table in cimb, whose name keeps its capital S, with
 * CurrentSessionBean rows.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.CurrentSessionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to currentSession@cimb.
public class CurrentSessionDAO extends TableDAO {
	public CurrentSessionDAO(UserInfo userInfo) {
		super(userInfo, "currentSession", "cimb", CurrentSessionBean.class);
	}
}
