/*
 * Targets a cunderwrite table named appmedical followed directly by period, with
 * AppmedicalYYMMBean rows; the same prefix serves AppmedicalYYYYDAO, so suffix length alone
 * selects the table.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppmedicalYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appmedicalYYMM@cunderwrite.
public class AppmedicalYYMMDAO extends TableDAO {
	public AppmedicalYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appmedical" + period, "cunderwrite", AppmedicalYYMMBean.class);
	}
}
