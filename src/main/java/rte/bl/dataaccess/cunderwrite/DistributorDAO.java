/*
 * Binds TableDAO to table distributor in database cunderwrite, with DistributorBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DistributorBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to distributor@cunderwrite.
public class DistributorDAO extends TableDAO {
	public DistributorDAO(UserInfo userInfo) {
		super(userInfo, "distributor", "cunderwrite", DistributorBean.class);
	}
}
