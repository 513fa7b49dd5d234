/*
 * Binds TableDAO to table clinic_detaillab in cunderwrite with Clinic_detaillabBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_detaillabBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_detaillab@cunderwrite.
public class Clinic_detaillabDAO extends TableDAO {
	public Clinic_detaillabDAO(UserInfo userInfo) {
		super(userInfo, "clinic_detaillab", "cunderwrite", Clinic_detaillabBean.class);
	}
}
