/*
 * Configures TableDAO with table "nbmarketreceipt" in "cunderwrite" and row class
 * NbmarketreceiptBean, and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.NbmarketreceiptBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbmarketreceipt@cunderwrite.
public class NbmarketreceiptDAO extends TableDAO {
	public NbmarketreceiptDAO(UserInfo userInfo) {
		super(userInfo, "nbmarketreceipt", "cunderwrite", NbmarketreceiptBean.class);
	}
}
