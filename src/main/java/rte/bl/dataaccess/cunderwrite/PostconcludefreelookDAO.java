/*
 * Configures TableDAO with table "postconcludefreelook" in "cunderwrite" and row class
 * PostconcludefreelookBean, and adds no members of its own beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostconcludefreelookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postconcludefreelook@cunderwrite.
public class PostconcludefreelookDAO extends TableDAO {
	public PostconcludefreelookDAO(UserInfo userInfo) {
		super(userInfo, "postconcludefreelook", "cunderwrite", PostconcludefreelookBean.class);
	}
}
