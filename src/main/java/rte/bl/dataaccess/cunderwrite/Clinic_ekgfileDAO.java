/*
 * Binds TableDAO to table clinic_ekgfile in cunderwrite with Clinic_ekgfileBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_ekgfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_ekgfile@cunderwrite.
public class Clinic_ekgfileDAO extends TableDAO {
	public Clinic_ekgfileDAO(UserInfo userInfo) {
		super(userInfo, "clinic_ekgfile", "cunderwrite", Clinic_ekgfileBean.class);
	}
}
