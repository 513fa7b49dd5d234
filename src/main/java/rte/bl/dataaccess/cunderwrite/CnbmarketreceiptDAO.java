/*
 * Binds TableDAO to table cnbmarketreceipt in cunderwrite with CnbmarketreceiptBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CnbmarketreceiptBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cnbmarketreceipt@cunderwrite.
public class CnbmarketreceiptDAO extends TableDAO {
	public CnbmarketreceiptDAO(UserInfo userInfo) {
		super(userInfo, "cnbmarketreceipt", "cunderwrite", CnbmarketreceiptBean.class);
	}
}
