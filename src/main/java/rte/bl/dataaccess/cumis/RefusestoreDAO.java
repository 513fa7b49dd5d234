/*
 * Passes TableDAO the refusestore table, cumis database and RefusestoreBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.RefusestoreBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to refusestore@cumis.
public class RefusestoreDAO extends TableDAO {
	public RefusestoreDAO(UserInfo userInfo) {
		super(userInfo, "refusestore", "cumis", RefusestoreBean.class);
	}
}
