/*
 * Binds TableDAO to table clinic_insured in cunderwrite with Clinic_insuredBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_insuredBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_insured@cunderwrite.
public class Clinic_insuredDAO extends TableDAO {
	public Clinic_insuredDAO(UserInfo userInfo) {
		super(userInfo, "clinic_insured", "cunderwrite", Clinic_insuredBean.class);
	}
}
