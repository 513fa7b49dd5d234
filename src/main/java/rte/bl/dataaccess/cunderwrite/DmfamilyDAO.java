/*
 * Binds TableDAO to table dmfamily in database cunderwrite, with DmfamilyBean as the row class;
 * adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmfamilyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmfamily@cunderwrite.
public class DmfamilyDAO extends TableDAO {
	public DmfamilyDAO(UserInfo userInfo) {
		super(userInfo, "dmfamily", "cunderwrite", DmfamilyBean.class);
	}
}
