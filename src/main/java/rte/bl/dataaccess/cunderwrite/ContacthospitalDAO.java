/*
 * Binds TableDAO to table contacthospital in cunderwrite with ContacthospitalBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ContacthospitalBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to contacthospital@cunderwrite.
public class ContacthospitalDAO extends TableDAO {
	public ContacthospitalDAO(UserInfo userInfo) {
		super(userInfo, "contacthospital", "cunderwrite", ContacthospitalBean.class);
	}
}
