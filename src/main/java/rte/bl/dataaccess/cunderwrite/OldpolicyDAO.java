/*
 * Configures TableDAO with table "oldpolicy" in "cunderwrite" and row class OldpolicyBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OldpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oldpolicy@cunderwrite.
public class OldpolicyDAO extends TableDAO {
	public OldpolicyDAO(UserInfo userInfo) {
		super(userInfo, "oldpolicy", "cunderwrite", OldpolicyBean.class);
	}
}
