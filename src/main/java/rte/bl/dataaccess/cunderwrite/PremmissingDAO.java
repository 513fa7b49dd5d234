/*
 * Only a constructor, passing TableDAO the user, table name premmissing, cunderwrite and
 * PremmissingBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PremmissingBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to premmissing@cunderwrite.
public class PremmissingDAO extends TableDAO {
	public PremmissingDAO(UserInfo userInfo) {
		super(userInfo, "premmissing", "cunderwrite", PremmissingBean.class);
	}
}
