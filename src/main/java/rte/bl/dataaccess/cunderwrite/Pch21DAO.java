/*
 * Configures TableDAO with table "pch21" in "cunderwrite" and row class Pch21Bean, and adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Pch21Bean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pch21@cunderwrite.
public class Pch21DAO extends TableDAO {
	public Pch21DAO(UserInfo userInfo) {
		super(userInfo, "pch21", "cunderwrite", Pch21Bean.class);
	}
}
