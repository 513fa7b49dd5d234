/*
 * Targets a cumis table named prescoring followed directly by period, with PrescoringYYYYBean
 * rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.PrescoringYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to prescoringYYYY@cumis.
public class PrescoringYYYYDAO extends TableDAO {
	public PrescoringYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "prescoring" + period, "cumis", PrescoringYYYYBean.class);
	}
}
