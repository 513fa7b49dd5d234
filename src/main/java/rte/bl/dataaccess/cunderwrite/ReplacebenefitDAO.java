/*
 * Only a constructor, passing TableDAO the user, table name replacebenefit, cunderwrite and
 * ReplacebenefitBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ReplacebenefitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to replacebenefit@cunderwrite.
public class ReplacebenefitDAO extends TableDAO {
	public ReplacebenefitDAO(UserInfo userInfo) {
		super(userInfo, "replacebenefit", "cunderwrite", ReplacebenefitBean.class);
	}
}
