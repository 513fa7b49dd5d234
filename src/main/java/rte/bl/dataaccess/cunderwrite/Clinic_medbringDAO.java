/*
 * Binds TableDAO to table clinic_medbring in cunderwrite with Clinic_medbringBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_medbringBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_medbring@cunderwrite.
public class Clinic_medbringDAO extends TableDAO {
	public Clinic_medbringDAO(UserInfo userInfo) {
		super(userInfo, "clinic_medbring", "cunderwrite", Clinic_medbringBean.class);
	}
}
