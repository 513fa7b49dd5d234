/*
 * Passes the caller's UserInfo, table scpersonT, name salesco and ScpersonTBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScpersonTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scpersonT@salesco.
public class ScpersonTDAO extends TableDAO {
	public ScpersonTDAO(UserInfo userInfo) {
		super(userInfo, "scpersonT", "salesco", ScpersonTBean.class);
	}
}
