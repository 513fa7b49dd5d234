/*
 * Only a constructor, passing TableDAO the user, table name rprange, cunderwrite and
 * RprangeBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RprangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rprange@cunderwrite.
public class RprangeDAO extends TableDAO {
	public RprangeDAO(UserInfo userInfo) {
		super(userInfo, "rprange", "cunderwrite", RprangeBean.class);
	}
}
