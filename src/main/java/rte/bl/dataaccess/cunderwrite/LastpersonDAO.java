/*
 * Configures TableDAO with table "lastperson" in "cunderwrite" and row class LastpersonBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LastpersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to lastperson@cunderwrite.
public class LastpersonDAO extends TableDAO {
	public LastpersonDAO(UserInfo userInfo) {
		super(userInfo, "lastperson", "cunderwrite", LastpersonBean.class);
	}
}
