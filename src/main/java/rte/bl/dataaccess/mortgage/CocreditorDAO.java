/*
 * Maps table cocreditor of mortgage to CocreditorBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.CocreditorBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cocreditor@mortgage.
public class CocreditorDAO extends TableDAO {
	public CocreditorDAO(UserInfo userInfo) {
		super(userInfo, "cocreditor", "mortgage", CocreditorBean.class);
	}
}
