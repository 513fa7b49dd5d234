/*
 * Passes the caller's UserInfo, table scstructT, name salesco and ScstructTBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScstructTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scstructT@salesco.
public class ScstructTDAO extends TableDAO {
	public ScstructTDAO(UserInfo userInfo) {
		super(userInfo, "scstructT", "salesco", ScstructTBean.class);
	}
}
