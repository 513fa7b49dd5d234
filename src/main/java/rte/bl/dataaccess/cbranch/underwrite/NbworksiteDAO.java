/*
 * Binds TableDAO to the nbworksite table in cbranch with NbworksiteBean rows; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbworksiteBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbworksite@cbranch.
public class NbworksiteDAO extends TableDAO {
	public NbworksiteDAO(UserInfo userInfo) {
		super(userInfo, "nbworksite", "cbranch", NbworksiteBean.class);
	}
}
