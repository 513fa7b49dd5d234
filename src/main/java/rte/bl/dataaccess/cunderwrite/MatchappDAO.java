/*
 * Configures TableDAO with table "matchapp" in "cunderwrite" and row class MatchappBean, and adds
 * nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MatchappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to matchapp@cunderwrite.
public class MatchappDAO extends TableDAO {
	public MatchappDAO(UserInfo userInfo) {
		super(userInfo, "matchapp", "cunderwrite", MatchappBean.class);
	}
}
