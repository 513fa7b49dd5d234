/*
 * Binds tlorganize@srvpayroll to TlorganizeBean, passing the caller's UserInfo and both names on
 * to TableDAO.
 */
package rte.bl.dataaccess.srvpayroll;

import layout.bean.srvpayroll.TlorganizeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlorganize@srvpayroll.
public class TlorganizeDAO extends TableDAO {
	public TlorganizeDAO(UserInfo userInfo) {
		super(userInfo, "tlorganize", "srvpayroll", TlorganizeBean.class);
	}
}
