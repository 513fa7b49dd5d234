/*
 * Only a constructor, passing TableDAO the user, table name tmppreunderwrt, cunderwrite and
 * TmppreunderwrtBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TmppreunderwrtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tmppreunderwrt@cunderwrite.
public class TmppreunderwrtDAO extends TableDAO {
	public TmppreunderwrtDAO(UserInfo userInfo) {
		super(userInfo, "tmppreunderwrt", "cunderwrite", TmppreunderwrtBean.class);
	}
}
