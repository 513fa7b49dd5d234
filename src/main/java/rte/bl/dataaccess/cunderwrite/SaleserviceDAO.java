/*
 * Only a constructor, passing TableDAO the user, table name saleservice, cunderwrite and
 * SaleserviceBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.SaleserviceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to saleservice@cunderwrite.
public class SaleserviceDAO extends TableDAO {
	public SaleserviceDAO(UserInfo userInfo) {
		super(userInfo, "saleservice", "cunderwrite", SaleserviceBean.class);
	}
}
