/*
 * Adds no methods. It gives TableDAO the user, table endorsedrun, cunderwrite and the
 * EndorsedrunBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsedrunBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsedrun@cunderwrite.
public class EndorsedrunDAO extends TableDAO {
	public EndorsedrunDAO(UserInfo userInfo) {
		super(userInfo, "endorsedrun", "cunderwrite", EndorsedrunBean.class);
	}
}
