/*
 * Adds no methods. It passes the user, table hispostunderwrt, the name cunderwrite and the
 * HispostunderwrtBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HispostunderwrtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hispostunderwrt@cunderwrite.
public class HispostunderwrtDAO extends TableDAO {
	public HispostunderwrtDAO(UserInfo userInfo) {
		super(userInfo, "hispostunderwrt", "cunderwrite", HispostunderwrtBean.class);
	}
}
