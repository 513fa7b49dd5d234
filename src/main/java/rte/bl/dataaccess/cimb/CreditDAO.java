/*
 * Table access to credit in cimb, with rows typed as CreditBean; it adds nothing to the inherited
 * operations.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.CreditBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to credit@cimb.
public class CreditDAO extends TableDAO {
	public CreditDAO(UserInfo userInfo) {
		super(userInfo, "credit", "cimb", CreditBean.class);
	}
}
