/*
 * Gives access to the banktemprp table in cimb, mapping rows to BanktemprpBean; all behaviour
 * comes from TableDAO.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.BanktemprpBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to banktemprp@cimb.
public class BanktemprpDAO extends TableDAO {
	public BanktemprpDAO(UserInfo userInfo) {
		super(userInfo, "banktemprp", "cimb", BanktemprpBean.class);
	}
}
