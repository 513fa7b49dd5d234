/*
 * Binds smartcase@smartcase to SmartcaseBean, where table and schema share one name, and passes
 * the UserInfo on to TableDAO.
 */
package rte.bl.dataaccess.smartcase;

import layout.bean.smartcase.SmartcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to smartcase@smartcase.
public class SmartcaseDAO extends TableDAO {
	public SmartcaseDAO(UserInfo userInfo) {
		super(userInfo, "smartcase", "smartcase", SmartcaseBean.class);
	}
}
