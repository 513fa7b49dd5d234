/*
 * Binds TableDAO to table clinic_sickdetail in cunderwrite with Clinic_sickdetailBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sickdetail@cunderwrite.
public class Clinic_sickdetailDAO extends TableDAO {
	public Clinic_sickdetailDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sickdetail", "cunderwrite", Clinic_sickdetailBean.class);
	}
}
