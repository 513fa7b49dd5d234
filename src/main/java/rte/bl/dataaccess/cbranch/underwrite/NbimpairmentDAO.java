/*
 * Table access to nbimpairment in cbranch, with rows typed as NbimpairmentBean; all reads and
 * writes come from TableDAO.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbimpairmentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbimpairment@cbranch.
public class NbimpairmentDAO extends TableDAO {
	public NbimpairmentDAO(UserInfo userInfo) {
		super(userInfo, "nbimpairment", "cbranch", NbimpairmentBean.class);
	}
}
