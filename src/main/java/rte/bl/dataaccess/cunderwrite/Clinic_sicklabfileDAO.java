/*
 * Binds TableDAO to table clinic_sicklabfile in cunderwrite with Clinic_sicklabfileBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sicklabfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sicklabfile@cunderwrite.
public class Clinic_sicklabfileDAO extends TableDAO {
	public Clinic_sicklabfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sicklabfile", "cunderwrite", Clinic_sicklabfileBean.class);
	}
}
