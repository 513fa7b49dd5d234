/*
 * Table access to nbunderwrite in cbranch, with rows typed as NbunderwriteBean; only the
 * constructor is declared in this class.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbunderwriteBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbunderwrite@cbranch.
public class NbunderwriteDAO extends TableDAO {
	public NbunderwriteDAO(UserInfo userInfo) {
		super(userInfo, "nbunderwrite", "cbranch", NbunderwriteBean.class);
	}
}
