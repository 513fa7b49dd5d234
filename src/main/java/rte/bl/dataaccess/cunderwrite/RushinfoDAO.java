/*
 * Only a constructor, passing TableDAO the user, table name rushinfo, cunderwrite and
 * RushinfoBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RushinfoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rushinfo@cunderwrite.
public class RushinfoDAO extends TableDAO {
	public RushinfoDAO(UserInfo userInfo) {
		super(userInfo, "rushinfo", "cunderwrite", RushinfoBean.class);
	}
}
