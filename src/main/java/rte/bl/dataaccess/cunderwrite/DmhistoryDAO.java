/*
 * Binds TableDAO to table dmhistory in database cunderwrite, with DmhistoryBean as the row class;
 * adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmhistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmhistory@cunderwrite.
public class DmhistoryDAO extends TableDAO {
	public DmhistoryDAO(UserInfo userInfo) {
		super(userInfo, "dmhistory", "cunderwrite", DmhistoryBean.class);
	}
}
