/*
 * Maps table xrefuse of cunderwrite to XrefuseBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.XrefuseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to xrefuse@cunderwrite.
public class XrefuseDAO extends TableDAO {
	public XrefuseDAO(UserInfo userInfo) {
		super(userInfo, "xrefuse", "cunderwrite", XrefuseBean.class);
	}
}
