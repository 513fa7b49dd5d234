/*
 * Passes the caller's UserInfo, table scdsa, name salesco and ScdsaBean to TableDAO; nothing else.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScdsaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scdsa@salesco.
public class ScdsaDAO extends TableDAO {
	public ScdsaDAO(UserInfo userInfo) {
		super(userInfo, "scdsa", "salesco", ScdsaBean.class);
	}
}
