/*
 * Configures TableDAO with table "oic2553" in "cunderwrite" and row class Oic2553Bean, and adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Oic2553Bean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oic2553@cunderwrite.
public class Oic2553DAO extends TableDAO {
	public Oic2553DAO(UserInfo userInfo) {
		super(userInfo, "oic2553", "cunderwrite", Oic2553Bean.class);
	}
}
