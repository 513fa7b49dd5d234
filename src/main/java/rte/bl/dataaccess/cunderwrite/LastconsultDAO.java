/*
 * Configures TableDAO with table "lastconsult" in "cunderwrite" and row class LastconsultBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LastconsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to lastconsult@cunderwrite.
public class LastconsultDAO extends TableDAO {
	public LastconsultDAO(UserInfo userInfo) {
		super(userInfo, "lastconsult", "cunderwrite", LastconsultBean.class);
	}
}
