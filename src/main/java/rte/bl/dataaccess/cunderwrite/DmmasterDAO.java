/*
 * Binds TableDAO to table dmmaster in database cunderwrite, with DmmasterBean as the row class;
 * adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmmasterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmmaster@cunderwrite.
public class DmmasterDAO extends TableDAO {
	public DmmasterDAO(UserInfo userInfo) {
		super(userInfo, "dmmaster", "cunderwrite", DmmasterBean.class);
	}
}
