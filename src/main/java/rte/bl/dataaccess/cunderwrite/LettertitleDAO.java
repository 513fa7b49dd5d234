/*
 * Configures TableDAO with table "lettertitle" in "cunderwrite" and row class LettertitleBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LettertitleBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to lettertitle@cunderwrite.
public class LettertitleDAO extends TableDAO {
	public LettertitleDAO(UserInfo userInfo) {
		super(userInfo, "lettertitle", "cunderwrite", LettertitleBean.class);
	}
}
