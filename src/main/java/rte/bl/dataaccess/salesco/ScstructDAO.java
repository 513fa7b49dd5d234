/*
 * Hands TableDAO the caller's UserInfo, table scstruct, name salesco and ScstructBean as the bean
 * class.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScstructBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scstruct@salesco.
public class ScstructDAO extends TableDAO {
	public ScstructDAO(UserInfo userInfo) {
		super(userInfo, "scstruct", "salesco", ScstructBean.class);
	}
}
