/*
 * Binds TableDAO to table clinic_sickhivfile in cunderwrite with Clinic_sickhivfileBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickhivfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sickhivfile@cunderwrite.
public class Clinic_sickhivfileDAO extends TableDAO {
	public Clinic_sickhivfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sickhivfile", "cunderwrite", Clinic_sickhivfileBean.class);
	}
}
