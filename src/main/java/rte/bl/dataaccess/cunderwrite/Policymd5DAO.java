/*
 * Configures TableDAO with table "policymd5" in "cunderwrite" and row class Policymd5Bean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Policymd5Bean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to policymd5@cunderwrite.
public class Policymd5DAO extends TableDAO {
	public Policymd5DAO(UserInfo userInfo) {
		super(userInfo, "policymd5", "cunderwrite", Policymd5Bean.class);
	}
}
