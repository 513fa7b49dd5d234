/*
 * Binds TableDAO to nbtrainee in cbranch with NbtraineeBean rows; all reads and writes come from
 * TableDAO.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbtraineeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbtrainee@cbranch.
public class NbtraineeDAO extends TableDAO {
	public NbtraineeDAO(UserInfo userInfo) {
		super(userInfo, "nbtrainee", "cbranch", NbtraineeBean.class);
	}
}
