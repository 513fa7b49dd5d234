/*
 * Only a constructor, passing TableDAO the user, table name tmppostunderwrt, cunderwrite and
 * TmppostunderwrtBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TmppostunderwrtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tmppostunderwrt@cunderwrite.
public class TmppostunderwrtDAO extends TableDAO {
	public TmppostunderwrtDAO(UserInfo userInfo) {
		super(userInfo, "tmppostunderwrt", "cunderwrite", TmppostunderwrtBean.class);
	}
}
