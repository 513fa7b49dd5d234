/*
 * Adds no methods. It passes the user, table dmtransferbanknewcase, the name cunderwrite and the
 * DmtransferbanknewcaseBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtransferbanknewcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtransferbanknewcase@cunderwrite.
public class DmtransferbanknewcaseDAO extends TableDAO {
	public DmtransferbanknewcaseDAO(UserInfo userInfo) {
		super(userInfo, "dmtransferbanknewcase", "cunderwrite", DmtransferbanknewcaseBean.class);
	}
}
