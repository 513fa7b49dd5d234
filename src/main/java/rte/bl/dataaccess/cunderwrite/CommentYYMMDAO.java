/*
 * Builds the table name as "comment" plus the caller's period with no separator, so period "X"
 * gives table "commentX"; rows use CommentYYMMBean.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CommentYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to commentYYMM@cunderwrite.
public class CommentYYMMDAO extends TableDAO {
	public CommentYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "comment" + period, "cunderwrite", CommentYYMMBean.class);
	}
}
