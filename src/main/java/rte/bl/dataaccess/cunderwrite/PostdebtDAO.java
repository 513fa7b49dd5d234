/*
 * Configures TableDAO with table "postdebt" in "cunderwrite" and row class PostdebtBean, and adds
 * nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostdebtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postdebt@cunderwrite.
public class PostdebtDAO extends TableDAO {
	public PostdebtDAO(UserInfo userInfo) {
		super(userInfo, "postdebt", "cunderwrite", PostdebtBean.class);
	}
}
