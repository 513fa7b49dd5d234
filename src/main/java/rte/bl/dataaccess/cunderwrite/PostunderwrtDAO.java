/*
 * Configures TableDAO with table "postunderwrt" in "cunderwrite" and row class PostunderwrtBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostunderwrtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postunderwrt@cunderwrite.
public class PostunderwrtDAO extends TableDAO {
	public PostunderwrtDAO(UserInfo userInfo) {
		super(userInfo, "postunderwrt", "cunderwrite", PostunderwrtBean.class);
	}
}
