/*
 * Passes TableDAO the prescoringindex table, cumis database and PrescoringindexBean row class;
 * every operation is inherited unchanged.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.PrescoringindexBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to prescoringindex@cumis.
public class PrescoringindexDAO extends TableDAO {
	public PrescoringindexDAO(UserInfo userInfo) {
		super(userInfo, "prescoringindex", "cumis", PrescoringindexBean.class);
	}
}
