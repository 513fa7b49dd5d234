/*
 * Only a constructor, passing TableDAO the user, table name replacedetail, cunderwrite and
 * ReplacedetailBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ReplacedetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to replacedetail@cunderwrite.
public class ReplacedetailDAO extends TableDAO {
	public ReplacedetailDAO(UserInfo userInfo) {
		super(userInfo, "replacedetail", "cunderwrite", ReplacedetailBean.class);
	}
}
