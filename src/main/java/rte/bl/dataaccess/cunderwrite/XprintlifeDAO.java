/*
 * Maps table xprintlife of cunderwrite to XprintlifeBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.XprintlifeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to xprintlife@cunderwrite.
public class XprintlifeDAO extends TableDAO {
	public XprintlifeDAO(UserInfo userInfo) {
		super(userInfo, "xprintlife", "cunderwrite", XprintlifeBean.class);
	}
}
