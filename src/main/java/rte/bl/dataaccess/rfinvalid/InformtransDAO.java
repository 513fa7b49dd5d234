/*
 * Passes the caller's UserInfo, the table name informtrans, the name rfinvalid and InformtransBean
 * to TableDAO; nothing else.
 */
package rte.bl.dataaccess.rfinvalid;

import layout.bean.rfinvalid.InformtransBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to informtrans@rfinvalid.
public class InformtransDAO extends TableDAO {
	public InformtransDAO(UserInfo userInfo) {
		super(userInfo, "informtrans", "rfinvalid", InformtransBean.class);
	}
}
