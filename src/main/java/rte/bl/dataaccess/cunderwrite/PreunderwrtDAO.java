/*
 * Only a constructor, passing TableDAO the user, table name preunderwrt, cunderwrite and
 * PreunderwrtBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PreunderwrtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to preunderwrt@cunderwrite.
public class PreunderwrtDAO extends TableDAO {
	public PreunderwrtDAO(UserInfo userInfo) {
		super(userInfo, "preunderwrt", "cunderwrite", PreunderwrtBean.class);
	}
}
