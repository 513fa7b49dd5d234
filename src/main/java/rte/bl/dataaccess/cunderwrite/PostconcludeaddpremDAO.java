/*
 * Configures TableDAO with table "postconcludeaddprem" in "cunderwrite" and row class
 * PostconcludeaddpremBean, and adds no members of its own beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostconcludeaddpremBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postconcludeaddprem@cunderwrite.
public class PostconcludeaddpremDAO extends TableDAO {
	public PostconcludeaddpremDAO(UserInfo userInfo) {
		super(userInfo, "postconcludeaddprem", "cunderwrite", PostconcludeaddpremBean.class);
	}
}
