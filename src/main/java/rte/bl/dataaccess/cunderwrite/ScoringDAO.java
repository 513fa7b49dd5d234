/*
 * Only a constructor, passing TableDAO the user, table name scoring, cunderwrite and
 * ScoringBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ScoringBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scoring@cunderwrite.
public class ScoringDAO extends TableDAO {
	public ScoringDAO(UserInfo userInfo) {
		super(userInfo, "scoring", "cunderwrite", ScoringBean.class);
	}
}
