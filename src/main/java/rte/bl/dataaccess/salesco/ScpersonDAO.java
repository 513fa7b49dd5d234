/*
 * Hands TableDAO the caller's UserInfo, table scperson, name salesco and ScpersonBean as the bean
 * class.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScpersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scperson@salesco.
public class ScpersonDAO extends TableDAO {
	public ScpersonDAO(UserInfo userInfo) {
		super(userInfo, "scperson", "salesco", ScpersonBean.class);
	}
}
