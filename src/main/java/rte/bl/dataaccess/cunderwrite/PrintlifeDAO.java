/*
 * Only a constructor, passing TableDAO the user, table name printlife, cunderwrite and
 * PrintlifeBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintlifeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printlife@cunderwrite.
public class PrintlifeDAO extends TableDAO {
	public PrintlifeDAO(UserInfo userInfo) {
		super(userInfo, "printlife", "cunderwrite", PrintlifeBean.class);
	}
}
