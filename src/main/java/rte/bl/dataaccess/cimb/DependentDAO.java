/*
 * Gives access to the dependent table in cimb with DependentBean rows; every read and write is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.DependentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dependent@cimb.
public class DependentDAO extends TableDAO {
	public DependentDAO(UserInfo userInfo) {
		super(userInfo, "dependent", "cimb", DependentBean.class);
	}
}
