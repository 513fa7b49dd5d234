/*
 * Binds TableDAO to nbdependent in cbranch with NbdependentBean rows; the cimb package holds a
 * same-named class for cimb.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbdependentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbdependent@cbranch.
public class NbdependentDAO extends TableDAO {
	public NbdependentDAO(UserInfo userInfo) {
		super(userInfo, "nbdependent", "cbranch", NbdependentBean.class);
	}
}
