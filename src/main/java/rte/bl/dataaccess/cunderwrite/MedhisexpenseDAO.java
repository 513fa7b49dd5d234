/*
 * Configures TableDAO with table "medhisexpense" in "cunderwrite" and row class MedhisexpenseBean,
 * and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MedhisexpenseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to medhisexpense@cunderwrite.
public class MedhisexpenseDAO extends TableDAO {
	public MedhisexpenseDAO(UserInfo userInfo) {
		super(userInfo, "medhisexpense", "cunderwrite", MedhisexpenseBean.class);
	}
}
