/*
 * Maps table masterinvalid of mstlogfile to MasterinvalidBean rows, opening TableDAO with the
 * caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.mstlogfile;

import layout.bean.mstlogfile.MasterinvalidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to masterinvalid@mstlogfile.
public class MasterinvalidDAO extends TableDAO {
	public MasterinvalidDAO(UserInfo userInfo) {
		super(userInfo, "masterinvalid", "mstlogfile", MasterinvalidBean.class);
	}
}
