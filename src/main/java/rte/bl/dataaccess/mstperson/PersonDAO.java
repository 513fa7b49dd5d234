/*
 * Maps table person of mstperson to PersonBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.PersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to person@mstperson.
public class PersonDAO extends TableDAO {
	public PersonDAO(UserInfo userInfo) {
		super(userInfo, "person", "mstperson", PersonBean.class);
	}
}
