/*
 * Adds no methods. It hands TableDAO the user, table endorsedname, the name cunderwrite and the
 * EndorsednameBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsednameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsedname@cunderwrite.
public class EndorsednameDAO extends TableDAO {
	public EndorsednameDAO(UserInfo userInfo) {
		super(userInfo, "endorsedname", "cunderwrite", EndorsednameBean.class);
	}
}
