/*
 * Passes TableDAO the section table, cimb database and SectionBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.SectionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to section@cimb.
public class SectionDAO extends TableDAO {
	public SectionDAO(UserInfo userInfo) {
		super(userInfo, "section", "cimb", SectionBean.class);
	}
}
