/*
 * Configures TableDAO with table "oldpreunderwrt" in "cunderwrite" and row class
 * OldpreunderwrtBean, and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OldpreunderwrtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oldpreunderwrt@cunderwrite.
public class OldpreunderwrtDAO extends TableDAO {
	public OldpreunderwrtDAO(UserInfo userInfo) {
		super(userInfo, "oldpreunderwrt", "cunderwrite", OldpreunderwrtBean.class);
	}
}
