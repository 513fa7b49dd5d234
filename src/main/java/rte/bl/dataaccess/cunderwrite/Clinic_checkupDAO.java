/*
 * Binds TableDAO to table clinic_checkup in cunderwrite with Clinic_checkupBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_checkupBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_checkup@cunderwrite.
public class Clinic_checkupDAO extends TableDAO {
	public Clinic_checkupDAO(UserInfo userInfo) {
		super(userInfo, "clinic_checkup", "cunderwrite", Clinic_checkupBean.class);
	}
}
