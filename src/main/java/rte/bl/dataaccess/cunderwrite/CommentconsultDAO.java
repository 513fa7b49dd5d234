/*
 * Binds TableDAO to table commentconsult in cunderwrite with CommentconsultBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CommentconsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to commentconsult@cunderwrite.
public class CommentconsultDAO extends TableDAO {
	public CommentconsultDAO(UserInfo userInfo) {
		super(userInfo, "commentconsult", "cunderwrite", CommentconsultBean.class);
	}
}
