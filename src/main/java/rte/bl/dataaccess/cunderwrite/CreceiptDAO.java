/*
 * Binds TableDAO to table creceipt in cunderwrite with CreceiptBean as bean class, passing the
 * caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CreceiptBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to creceipt@cunderwrite.
public class CreceiptDAO extends TableDAO {
	public CreceiptDAO(UserInfo userInfo) {
		super(userInfo, "creceipt", "cunderwrite", CreceiptBean.class);
	}
}
