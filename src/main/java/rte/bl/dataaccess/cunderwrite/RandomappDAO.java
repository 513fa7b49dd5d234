/*
 * Only a constructor, passing TableDAO the user, table name randomapp, cunderwrite and
 * RandomappBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RandomappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to randomapp@cunderwrite.
public class RandomappDAO extends TableDAO {
	public RandomappDAO(UserInfo userInfo) {
		super(userInfo, "randomapp", "cunderwrite", RandomappBean.class);
	}
}
