/*
 * Ties TableDAO to the cdsubmit table under cbranch using CdsubmitBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.CdsubmitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cdsubmit@cbranch.
public class CdsubmitDAO extends TableDAO {
	public CdsubmitDAO(UserInfo userInfo) {
		super(userInfo, "cdsubmit", "cbranch", CdsubmitBean.class);
	}
}
