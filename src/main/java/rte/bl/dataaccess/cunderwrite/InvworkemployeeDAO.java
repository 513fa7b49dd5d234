/*
 * Adds no methods. It passes the user, table invworkemployee, the name cunderwrite and the
 * InvworkemployeeBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InvworkemployeeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to invworkemployee@cunderwrite.
public class InvworkemployeeDAO extends TableDAO {
	public InvworkemployeeDAO(UserInfo userInfo) {
		super(userInfo, "invworkemployee", "cunderwrite", InvworkemployeeBean.class);
	}
}
