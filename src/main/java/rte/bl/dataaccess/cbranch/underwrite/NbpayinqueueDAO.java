/*
 * Table access to nbpayinqueue in cbranch, with rows typed as NbpayinqueueBean; all of its
 * behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbpayinqueueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbpayinqueue@cbranch.
public class NbpayinqueueDAO extends TableDAO {
	public NbpayinqueueDAO(UserInfo userInfo) {
		super(userInfo, "nbpayinqueue", "cbranch", NbpayinqueueBean.class);
	}
}
