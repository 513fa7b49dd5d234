/*
 * Binds TableDAO to table clinic_doctor in cunderwrite with Clinic_doctorBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_doctorBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_doctor@cunderwrite.
public class Clinic_doctorDAO extends TableDAO {
	public Clinic_doctorDAO(UserInfo userInfo) {
		super(userInfo, "clinic_doctor", "cunderwrite", Clinic_doctorBean.class);
	}
}
