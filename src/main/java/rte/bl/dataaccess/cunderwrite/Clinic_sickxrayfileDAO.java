/*
 * Binds TableDAO to table clinic_sickxrayfile in cunderwrite with Clinic_sickxrayfileBean as bean
 * class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickxrayfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sickxrayfile@cunderwrite.
public class Clinic_sickxrayfileDAO extends TableDAO {
	public Clinic_sickxrayfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sickxrayfile", "cunderwrite", Clinic_sickxrayfileBean.class);
	}
}
