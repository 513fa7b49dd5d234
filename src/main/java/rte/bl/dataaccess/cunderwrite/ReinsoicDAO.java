/*
 * Only a constructor, passing TableDAO the user, table name reinsoic, cunderwrite and
 * ReinsoicBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ReinsoicBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to reinsoic@cunderwrite.
public class ReinsoicDAO extends TableDAO {
	public ReinsoicDAO(UserInfo userInfo) {
		super(userInfo, "reinsoic", "cunderwrite", ReinsoicBean.class);
	}
}
