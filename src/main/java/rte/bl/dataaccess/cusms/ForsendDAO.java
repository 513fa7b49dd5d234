/*
 * Maps table forsend of cusms to ForsendBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.cusms;

import layout.bean.cusms.ForsendBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to forsend@cusms.
public class ForsendDAO extends TableDAO {
	public ForsendDAO(UserInfo userInfo) {
		super(userInfo, "forsend", "cusms", ForsendBean.class);
	}
}
