/*
 * Binds TableDAO to table cancelendorsed in cunderwrite with CancelendorsedBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CancelendorsedBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cancelendorsed@cunderwrite.
public class CancelendorsedDAO extends TableDAO {
	public CancelendorsedDAO(UserInfo userInfo) {
		super(userInfo, "cancelendorsed", "cunderwrite", CancelendorsedBean.class);
	}
}
