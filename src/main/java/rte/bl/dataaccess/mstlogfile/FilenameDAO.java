/*
 * Maps table filename of mstlogfile to FilenameBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstlogfile;

import layout.bean.mstlogfile.FilenameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to filename@mstlogfile.
public class FilenameDAO extends TableDAO {
	public FilenameDAO(UserInfo userInfo) {
		super(userInfo, "filename", "mstlogfile", FilenameBean.class);
	}
}
