/*
 * Adds no methods. It gives TableDAO the user, table headname, cunderwrite and the HeadnameBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HeadnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to headname@cunderwrite.
public class HeadnameDAO extends TableDAO {
	public HeadnameDAO(UserInfo userInfo) {
		super(userInfo, "headname", "cunderwrite", HeadnameBean.class);
	}
}
