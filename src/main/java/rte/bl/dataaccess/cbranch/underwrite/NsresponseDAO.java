/*
 * Gives access to the nsresponse table in cbranch with NsresponseBean rows; every query and write
 * is inherited.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NsresponseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nsresponse@cbranch.
public class NsresponseDAO extends TableDAO {
	public NsresponseDAO(UserInfo userInfo) {
		super(userInfo, "nsresponse", "cbranch", NsresponseBean.class);
	}
}
