/*
 * Adds no methods. It gives TableDAO the user, table endorsedapp, cunderwrite and the
 * EndorsedappBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsedappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsedapp@cunderwrite.
public class EndorsedappDAO extends TableDAO {
	public EndorsedappDAO(UserInfo userInfo) {
		super(userInfo, "endorsedapp", "cunderwrite", EndorsedappBean.class);
	}
}
