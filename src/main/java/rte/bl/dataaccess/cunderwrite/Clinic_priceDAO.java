/*
 * Binds TableDAO to table clinic_price in cunderwrite with Clinic_priceBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_priceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_price@cunderwrite.
public class Clinic_priceDAO extends TableDAO {
	public Clinic_priceDAO(UserInfo userInfo) {
		super(userInfo, "clinic_price", "cunderwrite", Clinic_priceBean.class);
	}
}
