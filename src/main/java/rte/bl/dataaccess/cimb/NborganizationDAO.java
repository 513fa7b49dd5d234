/*
 * Binds TableDAO to nborganization in cimb with NborganizationBean rows; a same-named cbranch
 * underwrite class reaches the cbranch copy.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NborganizationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nborganization@cimb.
public class NborganizationDAO extends TableDAO {
	public NborganizationDAO(UserInfo userInfo) {
		super(userInfo, "nborganization", "cimb", NborganizationBean.class);
	}
}
