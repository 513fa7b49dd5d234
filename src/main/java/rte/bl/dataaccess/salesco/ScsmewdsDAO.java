/*
 * Passes the caller's UserInfo, table scsmewds, name salesco and ScsmewdsBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScsmewdsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scsmewds@salesco.
public class ScsmewdsDAO extends TableDAO {
	public ScsmewdsDAO(UserInfo userInfo) {
		super(userInfo, "scsmewds", "salesco", ScsmewdsBean.class);
	}
}
