/*
 * Binds uliprprider@unitlink to UliprpriderBean, passing the caller's UserInfo together with both
 * names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.UliprpriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to uliprprider@unitlink.
public class UliprpriderDAO extends TableDAO {
	public UliprpriderDAO(UserInfo userInfo) {
		super(userInfo, "uliprprider", "unitlink", UliprpriderBean.class);
	}
}
