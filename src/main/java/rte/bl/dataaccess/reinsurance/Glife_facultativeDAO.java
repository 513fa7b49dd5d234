/*
 * Passes the caller's UserInfo, the table name glife_facultative, the name reinsurance and
 * Glife_facultativeBean to TableDAO; adds nothing else.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_facultativeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_facultative@reinsurance.
public class Glife_facultativeDAO extends TableDAO {
	public Glife_facultativeDAO(UserInfo userInfo) {
		super(userInfo, "glife_facultative", "reinsurance", Glife_facultativeBean.class);
	}
}
