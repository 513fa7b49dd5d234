/*
 * Binds TableDAO to table clinic_insuredaddress in cunderwrite with Clinic_insuredaddressBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_insuredaddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_insuredaddress@cunderwrite.
public class Clinic_insuredaddressDAO extends TableDAO {
	public Clinic_insuredaddressDAO(UserInfo userInfo) {
		super(userInfo, "clinic_insuredaddress", "cunderwrite", Clinic_insuredaddressBean.class);
	}
}
