/*
 * Binds TableDAO to table concluderider in cunderwrite with ConcluderiderBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcluderiderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to concluderider@cunderwrite.
public class ConcluderiderDAO extends TableDAO {
	public ConcluderiderDAO(UserInfo userInfo) {
		super(userInfo, "concluderider", "cunderwrite", ConcluderiderBean.class);
	}
}
