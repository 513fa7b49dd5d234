/*
 * Adds no methods. It hands TableDAO the user, table dmtsraddress, the name cunderwrite and the
 * DmtsraddressBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsraddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsraddress@cunderwrite.
public class DmtsraddressDAO extends TableDAO {
	public DmtsraddressDAO(UserInfo userInfo) {
		super(userInfo, "dmtsraddress", "cunderwrite", DmtsraddressBean.class);
	}
}
