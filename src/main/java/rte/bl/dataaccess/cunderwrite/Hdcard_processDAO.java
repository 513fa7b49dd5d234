/*
 * Adds no methods. It hands TableDAO the user, table hdcard_process, the name cunderwrite and the
 * Hdcard_processBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Hdcard_processBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hdcard_process@cunderwrite.
public class Hdcard_processDAO extends TableDAO {
	public Hdcard_processDAO(UserInfo userInfo) {
		super(userInfo, "hdcard_process", "cunderwrite", Hdcard_processBean.class);
	}
}
