/*
 * Passes the caller's UserInfo, table remark, name mstpolicy and RemarkBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.RemarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to remark@mstpolicy.
public class RemarkDAO extends TableDAO {
	public RemarkDAO(UserInfo userInfo) {
		super(userInfo, "remark", "mstpolicy", RemarkBean.class);
	}
}
