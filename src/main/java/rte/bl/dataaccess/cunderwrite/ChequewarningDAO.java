/*
 * Binds TableDAO to table chequewarning in cunderwrite with ChequewarningBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ChequewarningBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to chequewarning@cunderwrite.
public class ChequewarningDAO extends TableDAO {
	public ChequewarningDAO(UserInfo userInfo) {
		super(userInfo, "chequewarning", "cunderwrite", ChequewarningBean.class);
	}
}
