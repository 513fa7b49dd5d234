/*
 * Adds no methods. It passes the user, table investigatorvisit, the name cunderwrite and the
 * InvestigatorvisitBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InvestigatorvisitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to investigatorvisit@cunderwrite.
public class InvestigatorvisitDAO extends TableDAO {
	public InvestigatorvisitDAO(UserInfo userInfo) {
		super(userInfo, "investigatorvisit", "cunderwrite", InvestigatorvisitBean.class);
	}
}
