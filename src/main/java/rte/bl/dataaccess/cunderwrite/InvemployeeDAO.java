/*
 * Adds no methods. It gives TableDAO the user, table invemployee, cunderwrite and the
 * InvemployeeBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InvemployeeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to invemployee@cunderwrite.
public class InvemployeeDAO extends TableDAO {
	public InvemployeeDAO(UserInfo userInfo) {
		super(userInfo, "invemployee", "cunderwrite", InvemployeeBean.class);
	}
}
