/*
 * Binds TableDAO to the fixed table name clinic_rpYYYYMM in cunderwrite with Clinic_rpYYYYMMBean,
 * taking no period argument from the caller.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_rpYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_rpYYYYMM@cunderwrite.
public class Clinic_rpYYYYMMDAO extends TableDAO {
	public Clinic_rpYYYYMMDAO(UserInfo userInfo) {
		super(userInfo, "clinic_rpYYYYMM", "cunderwrite", Clinic_rpYYYYMMBean.class);
	}
}
