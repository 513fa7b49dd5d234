/*
 * Configures TableDAO with table "nprv_master" in "cunderwrite" and row class Nprv_masterBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Nprv_masterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nprv_master@cunderwrite.
public class Nprv_masterDAO extends TableDAO {
	public Nprv_masterDAO(UserInfo userInfo) {
		super(userInfo, "nprv_master", "cunderwrite", Nprv_masterBean.class);
	}
}
