/*
 * Configures TableDAO with table "postdiffapprove" in "cunderwrite" and row class
 * PostdiffapproveBean, and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostdiffapproveBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postdiffapprove@cunderwrite.
public class PostdiffapproveDAO extends TableDAO {
	public PostdiffapproveDAO(UserInfo userInfo) {
		super(userInfo, "postdiffapprove", "cunderwrite", PostdiffapproveBean.class);
	}
}
