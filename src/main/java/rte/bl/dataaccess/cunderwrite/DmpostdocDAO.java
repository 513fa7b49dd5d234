/*
 * Binds TableDAO to table dmpostdoc in database cunderwrite, with DmpostdocBean rows, and adds
 * less, a public method whose only step is forwarding the key to previous.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmpostdocBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to dmpostdoc@cunderwrite.
public class DmpostdocDAO extends TableDAO {
	public DmpostdocDAO(UserInfo userInfo) {
		super(userInfo, "dmpostdoc", "cunderwrite", DmpostdocBean.class);
	}

	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
