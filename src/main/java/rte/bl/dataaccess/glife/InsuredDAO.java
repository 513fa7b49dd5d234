/*
 * Maps table insured of glife to InsuredBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.glife;

import layout.bean.glife.InsuredBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to insured@glife.
public class InsuredDAO extends TableDAO {
	public InsuredDAO(UserInfo userInfo) {
		super(userInfo, "insured", "glife", InsuredBean.class);
	}
}
