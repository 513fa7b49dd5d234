/*
 * Binds TableDAO to table clinic_clinicreference in cunderwrite with Clinic_clinicreferenceBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_clinicreferenceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_clinicreference@cunderwrite.
public class Clinic_clinicreferenceDAO extends TableDAO {
	public Clinic_clinicreferenceDAO(UserInfo userInfo) {
		super(userInfo, "clinic_clinicreference", "cunderwrite", Clinic_clinicreferenceBean.class);
	}
}
