/*
 * Binds TableDAO to table distributorEmployeeT in database cunderwrite, with
 * DistributorEmployeeTBean as the row class; the table name keeps its mixed case.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DistributorEmployeeTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to distributorEmployeeT@cunderwrite.
public class DistributorEmployeeTDAO extends TableDAO {
	public DistributorEmployeeTDAO(UserInfo userInfo) {
		super(userInfo, "distributorEmployeeT", "cunderwrite", DistributorEmployeeTBean.class);
	}
}
