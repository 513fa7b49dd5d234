/*
 * Binds TableDAO to the table named "name" plus period, with row class NameYYMMBean; period is
 * appended unchecked, so null gives "namenull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.NameYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nameYYMM@cunderwrite.
public class NameYYMMDAO extends TableDAO {
	public NameYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "name" + period, "cunderwrite", NameYYMMBean.class);
	}
}
