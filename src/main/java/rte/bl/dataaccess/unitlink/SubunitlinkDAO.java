/*
 * Binds subunitlink@unitlink to SubunitlinkBean, passing the caller's UserInfo together with both
 * names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.SubunitlinkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to subunitlink@unitlink.
public class SubunitlinkDAO extends TableDAO {
	public SubunitlinkDAO(UserInfo userInfo) {
		super(userInfo, "subunitlink", "unitlink", SubunitlinkBean.class);
	}
}
