/*
 * Binds TableDAO to the fixed table name clinic_crpYYYYMM in cunderwrite with
 * Clinic_crpYYYYMMBean, taking no period argument from the caller.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_crpYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_crpYYYYMM@cunderwrite.
public class Clinic_crpYYYYMMDAO extends TableDAO {
	public Clinic_crpYYYYMMDAO(UserInfo userInfo) {
		super(userInfo, "clinic_crpYYYYMM", "cunderwrite", Clinic_crpYYYYMMBean.class);
	}
}
