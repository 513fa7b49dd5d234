/*
 * Configures TableDAO with table "posttrainer" in "cunderwrite" and row class PosttrainerBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PosttrainerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to posttrainer@cunderwrite.
public class PosttrainerDAO extends TableDAO {
	public PosttrainerDAO(UserInfo userInfo) {
		super(userInfo, "posttrainer", "cunderwrite", PosttrainerBean.class);
	}
}
