/*
 * Only a constructor, passing TableDAO the user, table name receiptusage, cunderwrite and
 * ReceiptusageBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ReceiptusageBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to receiptusage@cunderwrite.
public class ReceiptusageDAO extends TableDAO {
	public ReceiptusageDAO(UserInfo userInfo) {
		super(userInfo, "receiptusage", "cunderwrite", ReceiptusageBean.class);
	}
}
