/*
 * Adds no methods. It hands TableDAO the user, table endorsedother, the name cunderwrite and the
 * EndorsedotherBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsedotherBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsedother@cunderwrite.
public class EndorsedotherDAO extends TableDAO {
	public EndorsedotherDAO(UserInfo userInfo) {
		super(userInfo, "endorsedother", "cunderwrite", EndorsedotherBean.class);
	}
}
