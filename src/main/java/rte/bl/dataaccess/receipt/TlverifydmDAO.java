/*
 * Passes the caller's UserInfo, table tlverifydm, name receipt and TlverifydmBean to TableDAO;
 * adds nothing else.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.TlverifydmBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlverifydm@receipt.
public class TlverifydmDAO extends TableDAO {
	public TlverifydmDAO(UserInfo userInfo) {
		super(userInfo, "tlverifydm", "receipt", TlverifydmBean.class);
	}
}
