/*
 * Binds TableDAO to table clinic_employee in cunderwrite with Clinic_employeeBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_employeeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_employee@cunderwrite.
public class Clinic_employeeDAO extends TableDAO {
	public Clinic_employeeDAO(UserInfo userInfo) {
		super(userInfo, "clinic_employee", "cunderwrite", Clinic_employeeBean.class);
	}
}
