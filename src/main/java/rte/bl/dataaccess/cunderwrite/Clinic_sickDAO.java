/*
 * Binds TableDAO to table clinic_sick in cunderwrite with Clinic_sickBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sick@cunderwrite.
public class Clinic_sickDAO extends TableDAO {
	public Clinic_sickDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sick", "cunderwrite", Clinic_sickBean.class);
	}
}
