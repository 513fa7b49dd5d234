/*
 * Hands TableDAO the caller's UserInfo, the table name smartagent, the name salesbenefit and
 * SmartagentBean as bean class.
 */
package rte.bl.dataaccess.salesbenefit;

import layout.bean.salesbenefit.SmartagentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to smartagent@salesbenefit.
public class SmartagentDAO extends TableDAO {
	public SmartagentDAO(UserInfo userInfo) {
		super(userInfo, "smartagent", "salesbenefit", SmartagentBean.class);
	}
}
