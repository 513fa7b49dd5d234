/*
 * Adds no methods. It gives TableDAO the user, table employee, cunderwrite and the EmployeeBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EmployeeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to employee@cunderwrite.
public class EmployeeDAO extends TableDAO {
	public EmployeeDAO(UserInfo userInfo) {
		super(userInfo, "employee", "cunderwrite", EmployeeBean.class);
	}
}
