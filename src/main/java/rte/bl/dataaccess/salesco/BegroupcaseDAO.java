/*
 * Passes the caller's UserInfo, the table name begroupcase, the name salesco and BegroupcaseBean
 * to TableDAO; nothing else.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.BegroupcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to begroupcase@salesco.
public class BegroupcaseDAO extends TableDAO {
	public BegroupcaseDAO(UserInfo userInfo) {
		super(userInfo, "begroupcase", "salesco", BegroupcaseBean.class);
	}
}
