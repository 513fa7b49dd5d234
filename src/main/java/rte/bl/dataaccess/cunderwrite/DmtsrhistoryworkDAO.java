/*
 * Adds no methods. It passes the user, table dmtsrhistorywork, the name cunderwrite and the
 * DmtsrhistoryworkBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsrhistoryworkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsrhistorywork@cunderwrite.
public class DmtsrhistoryworkDAO extends TableDAO {
	public DmtsrhistoryworkDAO(UserInfo userInfo) {
		super(userInfo, "dmtsrhistorywork", "cunderwrite", DmtsrhistoryworkBean.class);
	}
}
