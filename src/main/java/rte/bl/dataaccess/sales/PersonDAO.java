/*
 * Hands TableDAO the caller's UserInfo, table person, name sales and PersonBean as bean class.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.PersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to person@sales.
public class PersonDAO extends TableDAO {
	public PersonDAO(UserInfo userInfo) {
		super(userInfo, "person", "sales", PersonBean.class);
	}
}
