/*
 * Configures TableDAO with table "postcomment" in "cunderwrite" and row class PostcommentBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostcommentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postcomment@cunderwrite.
public class PostcommentDAO extends TableDAO {
	public PostcommentDAO(UserInfo userInfo) {
		super(userInfo, "postcomment", "cunderwrite", PostcommentBean.class);
	}
}
