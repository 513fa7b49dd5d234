/*
 * Binds TableDAO to table claimnumber in cunderwrite with ClaimnumberBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ClaimnumberBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to claimnumber@cunderwrite.
public class ClaimnumberDAO extends TableDAO {
	public ClaimnumberDAO(UserInfo userInfo) {
		super(userInfo, "claimnumber", "cunderwrite", ClaimnumberBean.class);
	}
}
