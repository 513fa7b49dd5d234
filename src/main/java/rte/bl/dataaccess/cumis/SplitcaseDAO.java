/*
 * Passes TableDAO the splitcase table, cumis database and SplitcaseBean row class; every operation
 * is inherited.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.SplitcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to splitcase@cumis.
public class SplitcaseDAO extends TableDAO {
	public SplitcaseDAO(UserInfo userInfo) {
		super(userInfo, "splitcase", "cumis", SplitcaseBean.class);
	}
}
