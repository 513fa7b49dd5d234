/*
 * Binds TableDAO to table clinic_medicalname in cunderwrite with Clinic_medicalnameBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_medicalnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_medicalname@cunderwrite.
public class Clinic_medicalnameDAO extends TableDAO {
	public Clinic_medicalnameDAO(UserInfo userInfo) {
		super(userInfo, "clinic_medicalname", "cunderwrite", Clinic_medicalnameBean.class);
	}
}
