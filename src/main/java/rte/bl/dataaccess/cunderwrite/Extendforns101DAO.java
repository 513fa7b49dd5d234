/*
 * Adds no methods. It hands TableDAO the user, table extendforns101, the name cunderwrite and the
 * Extendforns101Bean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Extendforns101Bean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to extendforns101@cunderwrite.
public class Extendforns101DAO extends TableDAO {
	public Extendforns101DAO(UserInfo userInfo) {
		super(userInfo, "extendforns101", "cunderwrite", Extendforns101Bean.class);
	}
}
