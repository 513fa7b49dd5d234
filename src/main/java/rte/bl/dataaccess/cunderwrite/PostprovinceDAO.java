/*
 * Configures TableDAO with table "postprovince" in "cunderwrite" and row class PostprovinceBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostprovinceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postprovince@cunderwrite.
public class PostprovinceDAO extends TableDAO {
	public PostprovinceDAO(UserInfo userInfo) {
		super(userInfo, "postprovince", "cunderwrite", PostprovinceBean.class);
	}
}
