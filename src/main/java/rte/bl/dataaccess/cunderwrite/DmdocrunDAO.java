/*
 * Binds TableDAO to table dmdocrun in database cunderwrite, with DmdocrunBean rows, and adds less,
 * a public method whose only step is forwarding the key to previous.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmdocrunBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to dmdocrun@cunderwrite.
public class DmdocrunDAO extends TableDAO {
	public DmdocrunDAO(UserInfo userInfo) {
		super(userInfo, "dmdocrun", "cunderwrite", DmdocrunBean.class);
	}

	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
