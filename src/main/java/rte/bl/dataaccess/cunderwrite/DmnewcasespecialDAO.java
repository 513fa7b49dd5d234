/*
 * Binds TableDAO to table dmnewcasespecial in database cunderwrite, with DmnewcasespecialBean as
 * the row class; all behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmnewcasespecialBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmnewcasespecial@cunderwrite.
public class DmnewcasespecialDAO extends TableDAO {
	public DmnewcasespecialDAO(UserInfo userInfo) {
		super(userInfo, "dmnewcasespecial", "cunderwrite", DmnewcasespecialBean.class);
	}
}
