/*
 * Configures TableDAO with table "postconcludecause" in "cunderwrite" and row class
 * PostconcludecauseBean, and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostconcludecauseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postconcludecause@cunderwrite.
public class PostconcludecauseDAO extends TableDAO {
	public PostconcludecauseDAO(UserInfo userInfo) {
		super(userInfo, "postconcludecause", "cunderwrite", PostconcludecauseBean.class);
	}
}
