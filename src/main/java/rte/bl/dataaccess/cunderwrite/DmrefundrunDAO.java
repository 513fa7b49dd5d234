/*
 * Binds TableDAO to table dmrefundrun in database cunderwrite, with DmrefundrunBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrefundrunBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrefundrun@cunderwrite.
public class DmrefundrunDAO extends TableDAO {
	public DmrefundrunDAO(UserInfo userInfo) {
		super(userInfo, "dmrefundrun", "cunderwrite", DmrefundrunBean.class);
	}
}
