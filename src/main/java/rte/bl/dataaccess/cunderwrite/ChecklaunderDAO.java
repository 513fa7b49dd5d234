/*
 * Binds TableDAO to table checklaunder in cunderwrite with ChecklaunderBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ChecklaunderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to checklaunder@cunderwrite.
public class ChecklaunderDAO extends TableDAO {
	public ChecklaunderDAO(UserInfo userInfo) {
		super(userInfo, "checklaunder", "cunderwrite", ChecklaunderBean.class);
	}
}
