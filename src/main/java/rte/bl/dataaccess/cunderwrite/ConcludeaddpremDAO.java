/*
 * Binds TableDAO to table concludeaddprem in cunderwrite with ConcludeaddpremBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcludeaddpremBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to concludeaddprem@cunderwrite.
public class ConcludeaddpremDAO extends TableDAO {
	public ConcludeaddpremDAO(UserInfo userInfo) {
		super(userInfo, "concludeaddprem", "cunderwrite", ConcludeaddpremBean.class);
	}
}
