/*
 * Configures TableDAO with table "missing" in "cunderwrite" and row class MissingBean, and adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MissingBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to missing@cunderwrite.
public class MissingDAO extends TableDAO {
	public MissingDAO(UserInfo userInfo) {
		super(userInfo, "missing", "cunderwrite", MissingBean.class);
	}
}
