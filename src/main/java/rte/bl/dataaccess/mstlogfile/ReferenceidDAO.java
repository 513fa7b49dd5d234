/*
 * Maps table referenceid of mstlogfile to ReferenceidBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstlogfile;

import layout.bean.mstlogfile.ReferenceidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to referenceid@mstlogfile.
public class ReferenceidDAO extends TableDAO {
	public ReferenceidDAO(UserInfo userInfo) {
		super(userInfo, "referenceid", "mstlogfile", ReferenceidBean.class);
	}
}
