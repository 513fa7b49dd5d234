/*
 * Binds TableDAO to table companycode in cunderwrite with CompanycodeBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CompanycodeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to companycode@cunderwrite.
public class CompanycodeDAO extends TableDAO {
	public CompanycodeDAO(UserInfo userInfo) {
		super(userInfo, "companycode", "cunderwrite", CompanycodeBean.class);
	}
}
