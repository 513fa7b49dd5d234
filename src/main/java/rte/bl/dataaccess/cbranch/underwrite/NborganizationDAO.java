/*
 * Gives access to nborganization in cbranch, mapping rows to NborganizationBean; a same-named
 * class in the cimb package targets cimb instead.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NborganizationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nborganization@cbranch.
public class NborganizationDAO extends TableDAO {
	public NborganizationDAO(UserInfo userInfo) {
		super(userInfo, "nborganization", "cbranch", NborganizationBean.class);
	}
}
