/*
 * Binds TableDAO to the nsover table under cbranch with NsoverBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.cbranch;

import layout.bean.cbranch.NsoverBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nsover@cbranch.
public class NsoverDAO extends TableDAO {
	public NsoverDAO(UserInfo userInfo) {
		super(userInfo, "nsover", "cbranch", NsoverBean.class);
	}
}
