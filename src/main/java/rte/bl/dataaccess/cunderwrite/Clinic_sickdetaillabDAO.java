/*
 * Binds TableDAO to table clinic_sickdetaillab in cunderwrite with Clinic_sickdetaillabBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickdetaillabBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sickdetaillab@cunderwrite.
public class Clinic_sickdetaillabDAO extends TableDAO {
	public Clinic_sickdetaillabDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sickdetaillab", "cunderwrite", Clinic_sickdetaillabBean.class);
	}
}
