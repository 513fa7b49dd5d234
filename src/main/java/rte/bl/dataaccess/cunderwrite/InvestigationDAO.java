/*
 * Adds no methods. It hands TableDAO the user, table investigation, the name cunderwrite and the
 * InvestigationBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InvestigationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to investigation@cunderwrite.
public class InvestigationDAO extends TableDAO {
	public InvestigationDAO(UserInfo userInfo) {
		super(userInfo, "investigation", "cunderwrite", InvestigationBean.class);
	}
}
