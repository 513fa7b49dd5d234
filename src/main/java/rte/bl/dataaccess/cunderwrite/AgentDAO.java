/*
 * Passes TableDAO the agent table, cunderwrite database and AgentBean row class; every operation
 * is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AgentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to agent@cunderwrite.
public class AgentDAO extends TableDAO {
	public AgentDAO(UserInfo userInfo) {
		super(userInfo, "agent", "cunderwrite", AgentBean.class);
	}
}
