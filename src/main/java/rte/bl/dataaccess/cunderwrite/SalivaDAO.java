/*
 * Only a constructor, passing TableDAO the user, table name saliva, cunderwrite and
 * SalivaBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.SalivaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to saliva@cunderwrite.
public class SalivaDAO extends TableDAO {
	public SalivaDAO(UserInfo userInfo) {
		super(userInfo, "saliva", "cunderwrite", SalivaBean.class);
	}
}
