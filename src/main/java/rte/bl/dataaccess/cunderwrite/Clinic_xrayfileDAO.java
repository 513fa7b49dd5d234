/*
 * Binds TableDAO to table clinic_xrayfile in cunderwrite with Clinic_xrayfileBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_xrayfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_xrayfile@cunderwrite.
public class Clinic_xrayfileDAO extends TableDAO {
	public Clinic_xrayfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_xrayfile", "cunderwrite", Clinic_xrayfileBean.class);
	}
}
