/*
 * Binds TableDAO to table clinic_bill in cunderwrite with Clinic_billBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_billBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_bill@cunderwrite.
public class Clinic_billDAO extends TableDAO {
	public Clinic_billDAO(UserInfo userInfo) {
		super(userInfo, "clinic_bill", "cunderwrite", Clinic_billBean.class);
	}
}
