/*
 * Gives table access to employee in cimb with EmployeeBean rows; all operations come from
 * TableDAO.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.EmployeeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to employee@cimb.
public class EmployeeDAO extends TableDAO {
	public EmployeeDAO(UserInfo userInfo) {
		super(userInfo, "employee", "cimb", EmployeeBean.class);
	}
}
