/*
 * Ties TableDAO to the dsubmit table under cbranch using DsubmitBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.DsubmitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsubmit@cbranch.
public class DsubmitDAO extends TableDAO {
	public DsubmitDAO(UserInfo userInfo) {
		super(userInfo, "dsubmit", "cbranch", DsubmitBean.class);
	}
}
