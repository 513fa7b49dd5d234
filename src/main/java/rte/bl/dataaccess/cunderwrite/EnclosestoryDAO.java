/*
 * Adds no methods. It hands TableDAO the user, table enclosestory, the name cunderwrite and the
 * EnclosestoryBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EnclosestoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to enclosestory@cunderwrite.
public class EnclosestoryDAO extends TableDAO {
	public EnclosestoryDAO(UserInfo userInfo) {
		super(userInfo, "enclosestory", "cunderwrite", EnclosestoryBean.class);
	}
}
