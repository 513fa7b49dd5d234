/*
 * Targets a cunderwrite table named appmedical followed directly by period, with
 * AppmedicalYYYYBean rows; the same prefix serves AppmedicalYYMMDAO, so suffix length alone
 * selects the table.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppmedicalYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appmedicalYYYY@cunderwrite.
public class AppmedicalYYYYDAO extends TableDAO {
	public AppmedicalYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "appmedical" + period, "cunderwrite", AppmedicalYYYYBean.class);
	}
}
