/*
 * Binds TableDAO to table clinic_expire in cunderwrite with Clinic_expireBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_expireBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_expire@cunderwrite.
public class Clinic_expireDAO extends TableDAO {
	public Clinic_expireDAO(UserInfo userInfo) {
		super(userInfo, "clinic_expire", "cunderwrite", Clinic_expireBean.class);
	}
}
