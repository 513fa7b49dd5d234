/*
 * Binds TableDAO to table clinic_propose in cunderwrite with Clinic_proposeBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_proposeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_propose@cunderwrite.
public class Clinic_proposeDAO extends TableDAO {
	public Clinic_proposeDAO(UserInfo userInfo) {
		super(userInfo, "clinic_propose", "cunderwrite", Clinic_proposeBean.class);
	}
}
