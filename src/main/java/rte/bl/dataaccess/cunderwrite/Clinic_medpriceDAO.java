/*
 * Binds TableDAO to table clinic_medprice in cunderwrite with Clinic_medpriceBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_medpriceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_medprice@cunderwrite.
public class Clinic_medpriceDAO extends TableDAO {
	public Clinic_medpriceDAO(UserInfo userInfo) {
		super(userInfo, "clinic_medprice", "cunderwrite", Clinic_medpriceBean.class);
	}
}
