/*
 * Configures TableDAO with table "postcaseno" in "cunderwrite" and row class PostcasenoBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostcasenoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postcaseno@cunderwrite.
public class PostcasenoDAO extends TableDAO {
	public PostcasenoDAO(UserInfo userInfo) {
		super(userInfo, "postcaseno", "cunderwrite", PostcasenoBean.class);
	}
}
