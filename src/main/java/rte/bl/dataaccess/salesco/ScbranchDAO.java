/*
 * Hands TableDAO the caller's UserInfo, table scbranch, name salesco and ScbranchBean as the bean
 * class.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScbranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scbranch@salesco.
public class ScbranchDAO extends TableDAO {
	public ScbranchDAO(UserInfo userInfo) {
		super(userInfo, "scbranch", "salesco", ScbranchBean.class);
	}
}
