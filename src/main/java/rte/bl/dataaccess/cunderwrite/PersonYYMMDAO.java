/*
 * Binds TableDAO to the table named "person" plus period, with row class PersonYYMMBean; period is
 * appended unchecked, so null gives "personnull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PersonYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to personYYMM@cunderwrite.
public class PersonYYMMDAO extends TableDAO {
	public PersonYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "person" + period, "cunderwrite", PersonYYMMBean.class);
	}
}
