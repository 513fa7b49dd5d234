/*
 * Binds TableDAO to the table named "memo" plus period, with row class MemoYYMMBean; period is
 * appended unchecked, so null gives "memonull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MemoYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to memoYYMM@cunderwrite.
public class MemoYYMMDAO extends TableDAO {
	public MemoYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "memo" + period, "cunderwrite", MemoYYMMBean.class);
	}
}
