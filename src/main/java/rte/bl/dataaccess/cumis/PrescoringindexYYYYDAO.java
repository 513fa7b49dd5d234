/*
 * Targets a cumis table named prescoringindex followed directly by period, with
 * PrescoringindexYYYYBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.PrescoringindexYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to prescoringindexYYYY@cumis.
public class PrescoringindexYYYYDAO extends TableDAO {
	public PrescoringindexYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "prescoringindex" + period, "cumis", PrescoringindexYYYYBean.class);
	}
}
