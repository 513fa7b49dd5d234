/*
 * Adds no methods. It hands TableDAO the user, table hdcard_replace, the name cunderwrite and the
 * Hdcard_replaceBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Hdcard_replaceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hdcard_replace@cunderwrite.
public class Hdcard_replaceDAO extends TableDAO {
	public Hdcard_replaceDAO(UserInfo userInfo) {
		super(userInfo, "hdcard_replace", "cunderwrite", Hdcard_replaceBean.class);
	}
}
