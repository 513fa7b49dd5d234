/*
 * Passes TableDAO the bdunderwrite table, cunderwrite database and BdunderwriteBean row class;
 * every operation is inherited from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BdunderwriteBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bdunderwrite@cunderwrite.
public class BdunderwriteDAO extends TableDAO {
	public BdunderwriteDAO(UserInfo userInfo) {
		super(userInfo, "bdunderwrite", "cunderwrite", BdunderwriteBean.class);
	}
}
