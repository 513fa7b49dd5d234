/*
 * Binds risk_profile@unitlink to Risk_profileBean, passing the caller's UserInfo together with
 * both names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Risk_profileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to risk_profile@unitlink.
public class Risk_profileDAO extends TableDAO {
	public Risk_profileDAO(UserInfo userInfo) {
		super(userInfo, "risk_profile", "unitlink", Risk_profileBean.class);
	}
}
