/*
 * Adds no methods. It hands TableDAO the user, table invsupervisor, the name cunderwrite and the
 * InvsupervisorBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InvsupervisorBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to invsupervisor@cunderwrite.
public class InvsupervisorDAO extends TableDAO {
	public InvsupervisorDAO(UserInfo userInfo) {
		super(userInfo, "invsupervisor", "cunderwrite", InvsupervisorBean.class);
	}
}
