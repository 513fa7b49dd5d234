/*
 * Adds no methods. It gives TableDAO the user, table dmsalesuspended, the name cunderwrite and the
 * DmsalesuspendedBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmsalesuspendedBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmsalesuspended@cunderwrite.
public class DmsalesuspendedDAO extends TableDAO {
	public DmsalesuspendedDAO(UserInfo userInfo) {
		super(userInfo, "dmsalesuspended", "cunderwrite", DmsalesuspendedBean.class);
	}
}
