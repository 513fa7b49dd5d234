/*
 * Hands TableDAO the caller's UserInfo, the table name glife_alter, the name reinsurance and
 * Glife_alterBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_alterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_alter@reinsurance.
public class Glife_alterDAO extends TableDAO {
	public Glife_alterDAO(UserInfo userInfo) {
		super(userInfo, "glife_alter", "reinsurance", Glife_alterBean.class);
	}
}
