/*
 * Adds no methods. It gives TableDAO the user, table dmtsrphone, cunderwrite and the
 * DmtsrphoneBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsrphoneBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsrphone@cunderwrite.
public class DmtsrphoneDAO extends TableDAO {
	public DmtsrphoneDAO(UserInfo userInfo) {
		super(userInfo, "dmtsrphone", "cunderwrite", DmtsrphoneBean.class);
	}
}
