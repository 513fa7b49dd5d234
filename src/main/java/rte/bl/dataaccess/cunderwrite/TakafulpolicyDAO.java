/*
 * Only a constructor, passing TableDAO the user, table name takafulpolicy, cunderwrite and
 * TakafulpolicyBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TakafulpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to takafulpolicy@cunderwrite.
public class TakafulpolicyDAO extends TableDAO {
	public TakafulpolicyDAO(UserInfo userInfo) {
		super(userInfo, "takafulpolicy", "cunderwrite", TakafulpolicyBean.class);
	}
}
