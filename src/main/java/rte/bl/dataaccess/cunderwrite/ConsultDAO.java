/*
 * Binds TableDAO to table consult in cunderwrite with ConsultBean as bean class, passing UserInfo
 * through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to consult@cunderwrite.
public class ConsultDAO extends TableDAO {
	public ConsultDAO(UserInfo userInfo) {
		super(userInfo, "consult", "cunderwrite", ConsultBean.class);
	}
}
