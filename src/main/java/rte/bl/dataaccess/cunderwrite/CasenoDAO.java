/*
 * Binds TableDAO to table caseno in cunderwrite with CasenoBean as bean class, passing UserInfo
 * through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CasenoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to caseno@cunderwrite.
public class CasenoDAO extends TableDAO {
	public CasenoDAO(UserInfo userInfo) {
		super(userInfo, "caseno", "cunderwrite", CasenoBean.class);
	}
}
