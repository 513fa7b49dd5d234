/*
 * Binds TableDAO to table commentforinvestigator in cunderwrite with CommentforinvestigatorBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CommentforinvestigatorBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to commentforinvestigator@cunderwrite.
public class CommentforinvestigatorDAO extends TableDAO {
	public CommentforinvestigatorDAO(UserInfo userInfo) {
		super(userInfo, "commentforinvestigator", "cunderwrite", CommentforinvestigatorBean.class);
	}
}
