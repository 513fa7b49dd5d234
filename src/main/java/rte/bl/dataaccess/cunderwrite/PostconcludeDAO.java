/*
 * Configures TableDAO with table "postconclude" in "cunderwrite" and row class PostconcludeBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostconcludeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postconclude@cunderwrite.
public class PostconcludeDAO extends TableDAO {
	public PostconcludeDAO(UserInfo userInfo) {
		super(userInfo, "postconclude", "cunderwrite", PostconcludeBean.class);
	}
}
