/*
 * Binds TableDAO to table clinic_disease in cunderwrite with Clinic_diseaseBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_diseaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_disease@cunderwrite.
public class Clinic_diseaseDAO extends TableDAO {
	public Clinic_diseaseDAO(UserInfo userInfo) {
		super(userInfo, "clinic_disease", "cunderwrite", Clinic_diseaseBean.class);
	}
}
