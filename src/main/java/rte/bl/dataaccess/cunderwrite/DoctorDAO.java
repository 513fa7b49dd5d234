/*
 * Adds no methods. It passes TableDAO the user, table doctor, cunderwrite and the DoctorBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DoctorBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to doctor@cunderwrite.
public class DoctorDAO extends TableDAO {
	public DoctorDAO(UserInfo userInfo) {
		super(userInfo, "doctor", "cunderwrite", DoctorBean.class);
	}
}
