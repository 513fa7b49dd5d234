/*
 * Binds TableDAO to table depart in database cunderwrite, with DepartBean as the row class; adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DepartBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to depart@cunderwrite.
public class DepartDAO extends TableDAO {
	public DepartDAO(UserInfo userInfo) {
		super(userInfo, "depart", "cunderwrite", DepartBean.class);
	}
}
