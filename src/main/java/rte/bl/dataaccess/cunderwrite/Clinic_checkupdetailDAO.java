/*
 * Binds TableDAO to table clinic_checkupdetail in cunderwrite with Clinic_checkupdetailBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_checkupdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_checkupdetail@cunderwrite.
public class Clinic_checkupdetailDAO extends TableDAO {
	public Clinic_checkupdetailDAO(UserInfo userInfo) {
		super(userInfo, "clinic_checkupdetail", "cunderwrite", Clinic_checkupdetailBean.class);
	}
}
