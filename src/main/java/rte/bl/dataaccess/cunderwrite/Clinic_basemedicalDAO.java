/*
 * Binds TableDAO to table clinic_basemedical in cunderwrite with Clinic_basemedicalBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_basemedicalBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_basemedical@cunderwrite.
public class Clinic_basemedicalDAO extends TableDAO {
	public Clinic_basemedicalDAO(UserInfo userInfo) {
		super(userInfo, "clinic_basemedical", "cunderwrite", Clinic_basemedicalBean.class);
	}
}
