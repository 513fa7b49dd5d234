/*
 * Binds name@srvpayroll to NameBean, passing the caller's UserInfo and both names to TableDAO.
 */
package rte.bl.dataaccess.srvpayroll;

import layout.bean.srvpayroll.NameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to name@srvpayroll.
public class NameDAO extends TableDAO {
	public NameDAO(UserInfo userInfo) {
		super(userInfo, "name", "srvpayroll", NameBean.class);
	}
}
