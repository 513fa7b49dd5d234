/*
 * Binds TableDAO to table cscpolicy in cunderwrite with CscpolicyBean as bean class, passing the
 * caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CscpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cscpolicy@cunderwrite.
public class CscpolicyDAO extends TableDAO {
	public CscpolicyDAO(UserInfo userInfo) {
		super(userInfo, "cscpolicy", "cunderwrite", CscpolicyBean.class);
	}
}
