/*
 * Binds TableDAO to table clinic_saledetail in cunderwrite with Clinic_saledetailBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_saledetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_saledetail@cunderwrite.
public class Clinic_saledetailDAO extends TableDAO {
	public Clinic_saledetailDAO(UserInfo userInfo) {
		super(userInfo, "clinic_saledetail", "cunderwrite", Clinic_saledetailBean.class);
	}
}
