/*
 * Adds no methods. It passes the user, table dmtsrhistorystruct, the name cunderwrite and the
 * DmtsrhistorystructBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsrhistorystructBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsrhistorystruct@cunderwrite.
public class DmtsrhistorystructDAO extends TableDAO {
	public DmtsrhistorystructDAO(UserInfo userInfo) {
		super(userInfo, "dmtsrhistorystruct", "cunderwrite", DmtsrhistorystructBean.class);
	}
}
