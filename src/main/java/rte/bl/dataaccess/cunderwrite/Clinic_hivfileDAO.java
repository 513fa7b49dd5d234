/*
 * Binds TableDAO to table clinic_hivfile in cunderwrite with Clinic_hivfileBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_hivfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_hivfile@cunderwrite.
public class Clinic_hivfileDAO extends TableDAO {
	public Clinic_hivfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_hivfile", "cunderwrite", Clinic_hivfileBean.class);
	}
}
