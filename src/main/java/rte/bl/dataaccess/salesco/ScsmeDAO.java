/*
 * Hands TableDAO the caller's UserInfo, table scsme, name salesco and ScsmeBean as bean class.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScsmeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scsme@salesco.
public class ScsmeDAO extends TableDAO {
	public ScsmeDAO(UserInfo userInfo) {
		super(userInfo, "scsme", "salesco", ScsmeBean.class);
	}
}
