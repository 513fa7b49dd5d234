/*
 * Binds TableDAO to table dmpayin in database cunderwrite, with DmpayinBean as the row class; adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmpayinBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmpayin@cunderwrite.
public class DmpayinDAO extends TableDAO {
	public DmpayinDAO(UserInfo userInfo) {
		super(userInfo, "dmpayin", "cunderwrite", DmpayinBean.class);
	}
}
