/*
 * Binds TableDAO to table clinic_sickekgfile in cunderwrite with Clinic_sickekgfileBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickekgfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sickekgfile@cunderwrite.
public class Clinic_sickekgfileDAO extends TableDAO {
	public Clinic_sickekgfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sickekgfile", "cunderwrite", Clinic_sickekgfileBean.class);
	}
}
