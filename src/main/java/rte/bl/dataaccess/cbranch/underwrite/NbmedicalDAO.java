/*
 * Gives access to the nbmedical table in cbranch with NbmedicalBean rows; every operation is
 * inherited from TableDAO.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbmedicalBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbmedical@cbranch.
public class NbmedicalDAO extends TableDAO {
	public NbmedicalDAO(UserInfo userInfo) {
		super(userInfo, "nbmedical", "cbranch", NbmedicalBean.class);
	}
}
