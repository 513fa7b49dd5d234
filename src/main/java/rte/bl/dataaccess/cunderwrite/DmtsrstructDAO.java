/*
 * Adds no methods. It gives TableDAO the user, table dmtsrstruct, cunderwrite and the
 * DmtsrstructBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsrstructBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsrstruct@cunderwrite.
public class DmtsrstructDAO extends TableDAO {
	public DmtsrstructDAO(UserInfo userInfo) {
		super(userInfo, "dmtsrstruct", "cunderwrite", DmtsrstructBean.class);
	}
}
