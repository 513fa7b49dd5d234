/*
 * Binds TableDAO to the salecheq table in cbranch with SalecheqBean rows; every query and write is
 * inherited.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.SalecheqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to salecheq@cbranch.
public class SalecheqDAO extends TableDAO {
	public SalecheqDAO(UserInfo userInfo) {
		super(userInfo, "salecheq", "cbranch", SalecheqBean.class);
	}
}
