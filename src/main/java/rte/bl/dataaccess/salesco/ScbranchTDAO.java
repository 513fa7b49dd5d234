/*
 * Passes the caller's UserInfo, table scbranchT, name salesco and ScbranchTBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScbranchTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scbranchT@salesco.
public class ScbranchTDAO extends TableDAO {
	public ScbranchTDAO(UserInfo userInfo) {
		super(userInfo, "scbranchT", "salesco", ScbranchTBean.class);
	}
}
