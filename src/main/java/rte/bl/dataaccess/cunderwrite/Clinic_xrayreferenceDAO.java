/*
 * Binds TableDAO to table clinic_xrayreference in cunderwrite with Clinic_xrayreferenceBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_xrayreferenceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_xrayreference@cunderwrite.
public class Clinic_xrayreferenceDAO extends TableDAO {
	public Clinic_xrayreferenceDAO(UserInfo userInfo) {
		super(userInfo, "clinic_xrayreference", "cunderwrite", Clinic_xrayreferenceBean.class);
	}
}
