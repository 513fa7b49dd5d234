/*
 * Binds TableDAO to table clinic_engname in cunderwrite with Clinic_engnameBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_engnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_engname@cunderwrite.
public class Clinic_engnameDAO extends TableDAO {
	public Clinic_engnameDAO(UserInfo userInfo) {
		super(userInfo, "clinic_engname", "cunderwrite", Clinic_engnameBean.class);
	}
}
