/*
 * Configures TableDAO with table "postconcluderider" in "cunderwrite" and row class
 * PostconcluderiderBean, and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostconcluderiderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postconcluderider@cunderwrite.
public class PostconcluderiderDAO extends TableDAO {
	public PostconcluderiderDAO(UserInfo userInfo) {
		super(userInfo, "postconcluderider", "cunderwrite", PostconcluderiderBean.class);
	}
}
