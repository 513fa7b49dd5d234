/*
 * Binds TableDAO to table dminformationbank in database cunderwrite, with DminformationbankBean as
 * the row class; all behaviour comes from TableDAO, unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DminformationbankBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dminformationbank@cunderwrite.
public class DminformationbankDAO extends TableDAO {
	public DminformationbankDAO(UserInfo userInfo) {
		super(userInfo, "dminformationbank", "cunderwrite", DminformationbankBean.class);
	}
}
