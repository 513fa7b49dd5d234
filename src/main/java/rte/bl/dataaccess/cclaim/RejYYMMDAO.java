/*
 * Names its cclaim table rej followed by yymm and then rejectedMonth, joined unchecked, so
 * arguments A and B give rejAB; rows are RejYYMMBean.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.RejYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rejYYMM@cclaim.
public class RejYYMMDAO extends TableDAO {
	public RejYYMMDAO(UserInfo userInfo, String yymm, String rejectedMonth) {
		super(userInfo, "rej" + yymm + rejectedMonth, "cclaim", RejYYMMBean.class);
	}
}
