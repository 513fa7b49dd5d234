/*
 * Binds person@srvpayroll to PersonBean, passing the caller's UserInfo and both names to TableDAO
 * unchanged.
 */
package rte.bl.dataaccess.srvpayroll;

import layout.bean.srvpayroll.PersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to person@srvpayroll.
public class PersonDAO extends TableDAO {
	public PersonDAO(UserInfo userInfo) {
		super(userInfo, "person", "srvpayroll", PersonBean.class);
	}
}
