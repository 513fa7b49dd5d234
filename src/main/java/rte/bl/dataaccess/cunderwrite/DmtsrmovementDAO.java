/*
 * Adds no methods. It hands TableDAO the user, table dmtsrmovement, the name cunderwrite and the
 * DmtsrmovementBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsrmovementBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsrmovement@cunderwrite.
public class DmtsrmovementDAO extends TableDAO {
	public DmtsrmovementDAO(UserInfo userInfo) {
		super(userInfo, "dmtsrmovement", "cunderwrite", DmtsrmovementBean.class);
	}
}
