/*
 * Binds TableDAO to table clinic_medicalsupplies in cunderwrite with Clinic_medicalsuppliesBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_medicalsuppliesBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_medicalsupplies@cunderwrite.
public class Clinic_medicalsuppliesDAO extends TableDAO {
	public Clinic_medicalsuppliesDAO(UserInfo userInfo) {
		super(userInfo, "clinic_medicalsupplies", "cunderwrite", Clinic_medicalsuppliesBean.class);
	}
}
