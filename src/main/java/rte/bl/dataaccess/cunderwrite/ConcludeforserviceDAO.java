/*
 * Binds TableDAO to table concludeforservice in cunderwrite with ConcludeforserviceBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcludeforserviceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to concludeforservice@cunderwrite.
public class ConcludeforserviceDAO extends TableDAO {
	public ConcludeforserviceDAO(UserInfo userInfo) {
		super(userInfo, "concludeforservice", "cunderwrite", ConcludeforserviceBean.class);
	}
}
