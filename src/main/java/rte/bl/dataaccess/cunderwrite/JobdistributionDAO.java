/*
 * Adds no methods. It passes the user, table jobdistribution, the name cunderwrite and the
 * JobdistributionBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.JobdistributionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to jobdistribution@cunderwrite.
public class JobdistributionDAO extends TableDAO {
	public JobdistributionDAO(UserInfo userInfo) {
		super(userInfo, "jobdistribution", "cunderwrite", JobdistributionBean.class);
	}
}
