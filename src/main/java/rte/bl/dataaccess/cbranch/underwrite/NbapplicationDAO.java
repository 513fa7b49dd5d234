/*
 * Binds TableDAO to the nbapplication table in cbranch with NbapplicationBean rows; a same-named
 * cimb class reaches the cimb copy.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbapplicationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbapplication@cbranch.
public class NbapplicationDAO extends TableDAO {
	public NbapplicationDAO(UserInfo userInfo) {
		super(userInfo, "nbapplication", "cbranch", NbapplicationBean.class);
	}
}
