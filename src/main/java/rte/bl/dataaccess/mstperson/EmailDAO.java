/*
 * Maps table email of mstperson to EmailBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.EmailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to email@mstperson.
public class EmailDAO extends TableDAO {
	public EmailDAO(UserInfo userInfo) {
		super(userInfo, "email", "mstperson", EmailBean.class);
	}
}
