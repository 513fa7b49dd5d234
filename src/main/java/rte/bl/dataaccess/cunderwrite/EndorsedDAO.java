/*
 * Adds no methods. It gives TableDAO the user, table endorsed, cunderwrite and the EndorsedBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsedBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsed@cunderwrite.
public class EndorsedDAO extends TableDAO {
	public EndorsedDAO(UserInfo userInfo) {
		super(userInfo, "endorsed", "cunderwrite", EndorsedBean.class);
	}
}
