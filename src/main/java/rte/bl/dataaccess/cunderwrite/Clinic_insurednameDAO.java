/*
 * Binds TableDAO to table clinic_insuredname in cunderwrite with Clinic_insurednameBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_insurednameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_insuredname@cunderwrite.
public class Clinic_insurednameDAO extends TableDAO {
	public Clinic_insurednameDAO(UserInfo userInfo) {
		super(userInfo, "clinic_insuredname", "cunderwrite", Clinic_insurednameBean.class);
	}
}
