/*
 * Binds TableDAO to table clinic_labfile in cunderwrite with Clinic_labfileBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_labfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_labfile@cunderwrite.
public class Clinic_labfileDAO extends TableDAO {
	public Clinic_labfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_labfile", "cunderwrite", Clinic_labfileBean.class);
	}
}
