/*
 * Passes TableDAO the agentsms table, cunderwrite database and AgentsmsBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AgentsmsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to agentsms@cunderwrite.
public class AgentsmsDAO extends TableDAO {
	public AgentsmsDAO(UserInfo userInfo) {
		super(userInfo, "agentsms", "cunderwrite", AgentsmsBean.class);
	}
}
