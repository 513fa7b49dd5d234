/*
 * Gives table access to nbnewappfield in cbranch with NbnewappfieldBean rows; it adds nothing to
 * the inherited TableDAO operations.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbnewappfieldBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbnewappfield@cbranch.
public class NbnewappfieldDAO extends TableDAO {
	public NbnewappfieldDAO(UserInfo userInfo) {
		super(userInfo, "nbnewappfield", "cbranch", NbnewappfieldBean.class);
	}
}
