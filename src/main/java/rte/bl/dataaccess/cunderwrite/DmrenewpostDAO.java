/*
 * Binds TableDAO to table dmrenewpost in database cunderwrite, with DmrenewpostBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrenewpostBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrenewpost@cunderwrite.
public class DmrenewpostDAO extends TableDAO {
	public DmrenewpostDAO(UserInfo userInfo) {
		super(userInfo, "dmrenewpost", "cunderwrite", DmrenewpostBean.class);
	}
}
