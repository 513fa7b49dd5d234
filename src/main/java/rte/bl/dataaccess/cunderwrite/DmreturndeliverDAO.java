/*
 * Binds TableDAO to table dmreturndeliver in database cunderwrite, with DmreturndeliverBean as the
 * row class; all behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmreturndeliverBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmreturndeliver@cunderwrite.
public class DmreturndeliverDAO extends TableDAO {
	public DmreturndeliverDAO(UserInfo userInfo) {
		super(userInfo, "dmreturndeliver", "cunderwrite", DmreturndeliverBean.class);
	}
}
