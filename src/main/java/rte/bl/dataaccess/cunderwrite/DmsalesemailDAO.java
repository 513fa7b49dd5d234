/*
 * Adds no methods. It passes the user, table dmsalesemail, cunderwrite and the DmsalesemailBean
 * class up to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmsalesemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmsalesemail@cunderwrite.
public class DmsalesemailDAO extends TableDAO {
	public DmsalesemailDAO(UserInfo userInfo) {
		super(userInfo, "dmsalesemail", "cunderwrite", DmsalesemailBean.class);
	}
}
