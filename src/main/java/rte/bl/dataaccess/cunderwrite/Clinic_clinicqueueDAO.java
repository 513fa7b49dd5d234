/*
 * Binds TableDAO to table clinic_clinicqueue in cunderwrite with Clinic_clinicqueueBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_clinicqueueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_clinicqueue@cunderwrite.
public class Clinic_clinicqueueDAO extends TableDAO {
	public Clinic_clinicqueueDAO(UserInfo userInfo) {
		super(userInfo, "clinic_clinicqueue", "cunderwrite", Clinic_clinicqueueBean.class);
	}
}
