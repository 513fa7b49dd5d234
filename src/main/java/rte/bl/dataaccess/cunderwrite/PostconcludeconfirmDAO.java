/*
 * Configures TableDAO with table "postconcludeconfirm" in "cunderwrite" and row class
 * PostconcludeconfirmBean, and adds no members of its own beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostconcludeconfirmBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postconcludeconfirm@cunderwrite.
public class PostconcludeconfirmDAO extends TableDAO {
	public PostconcludeconfirmDAO(UserInfo userInfo) {
		super(userInfo, "postconcludeconfirm", "cunderwrite", PostconcludeconfirmBean.class);
	}
}
