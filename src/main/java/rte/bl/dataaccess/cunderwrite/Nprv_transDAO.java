/*
 * Binds TableDAO to table "nprv_trans" with row class Nprv_transBean, and exposes the inherited
 * previous(key) lookup as the public method less, returning its result unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Nprv_transBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to nprv_trans@cunderwrite.
public class Nprv_transDAO extends TableDAO {
	public Nprv_transDAO(UserInfo userInfo) {
		super(userInfo, "nprv_trans", "cunderwrite", Nprv_transBean.class);
	}

	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
