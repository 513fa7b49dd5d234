/*
 * Adds no methods. It gives TableDAO the user, table doctrack, cunderwrite and the DoctrackBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DoctrackBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to doctrack@cunderwrite.
public class DoctrackDAO extends TableDAO {
	public DoctrackDAO(UserInfo userInfo) {
		super(userInfo, "doctrack", "cunderwrite", DoctrackBean.class);
	}
}
