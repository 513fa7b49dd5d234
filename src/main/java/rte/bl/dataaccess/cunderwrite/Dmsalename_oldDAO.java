/*
 * Adds no methods. It hands TableDAO the user, table dmsalename_old, the name cunderwrite and the
 * Dmsalename_oldBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Dmsalename_oldBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmsalename_old@cunderwrite.
public class Dmsalename_oldDAO extends TableDAO {
	public Dmsalename_oldDAO(UserInfo userInfo) {
		super(userInfo, "dmsalename_old", "cunderwrite", Dmsalename_oldBean.class);
	}
}
