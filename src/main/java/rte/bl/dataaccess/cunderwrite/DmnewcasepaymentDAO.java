/*
 * Binds TableDAO to table dmnewcasepayment in database cunderwrite, with DmnewcasepaymentBean as
 * the row class; all behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmnewcasepaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmnewcasepayment@cunderwrite.
public class DmnewcasepaymentDAO extends TableDAO {
	public DmnewcasepaymentDAO(UserInfo userInfo) {
		super(userInfo, "dmnewcasepayment", "cunderwrite", DmnewcasepaymentBean.class);
	}
}
