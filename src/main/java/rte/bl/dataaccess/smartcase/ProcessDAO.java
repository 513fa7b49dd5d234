/*
 * Binds process@smartcase to ProcessBean through TableDAO and adds less, which hands its
 * PrimaryKey straight to the inherited previous and returns its result.
 */
package rte.bl.dataaccess.smartcase;

import layout.bean.smartcase.ProcessBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to process@smartcase.
public class ProcessDAO extends TableDAO {
	public ProcessDAO(UserInfo userInfo) {
		super(userInfo, "process", "smartcase", ProcessBean.class);
	}

	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
