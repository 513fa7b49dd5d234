/*
 * Binds TableDAO to table clinic_returnbill in cunderwrite with Clinic_returnbillBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_returnbillBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_returnbill@cunderwrite.
public class Clinic_returnbillDAO extends TableDAO {
	public Clinic_returnbillDAO(UserInfo userInfo) {
		super(userInfo, "clinic_returnbill", "cunderwrite", Clinic_returnbillBean.class);
	}
}
