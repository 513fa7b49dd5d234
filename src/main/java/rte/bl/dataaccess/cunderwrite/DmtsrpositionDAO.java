/*
 * Adds no methods. It hands TableDAO the user, table dmtsrposition, the name cunderwrite and the
 * DmtsrpositionBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsrpositionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsrposition@cunderwrite.
public class DmtsrpositionDAO extends TableDAO {
	public DmtsrpositionDAO(UserInfo userInfo) {
		super(userInfo, "dmtsrposition", "cunderwrite", DmtsrpositionBean.class);
	}
}
