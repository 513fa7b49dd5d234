/*
 * Binds employee@srvpayroll to EmployeeBean, handing the caller's UserInfo and both names to
 * TableDAO.
 */
package rte.bl.dataaccess.srvpayroll;

import layout.bean.srvpayroll.EmployeeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to employee@srvpayroll.
public class EmployeeDAO extends TableDAO {
	public EmployeeDAO(UserInfo userInfo) {
		super(userInfo, "employee", "srvpayroll", EmployeeBean.class);
	}
}
