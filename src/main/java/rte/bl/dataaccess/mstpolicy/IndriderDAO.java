/*
 * Passes the caller's UserInfo, table indrider, name mstpolicy and IndriderBean to TableDAO; adds
 * nothing else.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.IndriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to indrider@mstpolicy.
public class IndriderDAO extends TableDAO {
	public IndriderDAO(UserInfo userInfo) {
		super(userInfo, "indrider", "mstpolicy", IndriderBean.class);
	}
}
