/*
 * Binds TableDAO to table distributorEmployee in database cunderwrite, with
 * DistributorEmployeeBean as the row class; the table name keeps its mixed case.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DistributorEmployeeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to distributorEmployee@cunderwrite.
public class DistributorEmployeeDAO extends TableDAO {
	public DistributorEmployeeDAO(UserInfo userInfo) {
		super(userInfo, "distributorEmployee", "cunderwrite", DistributorEmployeeBean.class);
	}
}
