/*
 * Binds TableDAO to table dmedc in database cunderwrite, with DmedcBean as the row class; adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmedcBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmedc@cunderwrite.
public class DmedcDAO extends TableDAO {
	public DmedcDAO(UserInfo userInfo) {
		super(userInfo, "dmedc", "cunderwrite", DmedcBean.class);
	}
}
