/*
 * Hands TableDAO the caller's UserInfo, the table name glife_remark, the name reinsurance and
 * Glife_remarkBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_remarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_remark@reinsurance.
public class Glife_remarkDAO extends TableDAO {
	public Glife_remarkDAO(UserInfo userInfo) {
		super(userInfo, "glife_remark", "reinsurance", Glife_remarkBean.class);
	}
}
