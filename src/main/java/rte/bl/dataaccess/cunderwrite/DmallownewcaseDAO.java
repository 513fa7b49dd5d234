/*
 * Binds TableDAO to table dmallownewcase in database cunderwrite, with DmallownewcaseBean as the
 * row class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmallownewcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmallownewcase@cunderwrite.
public class DmallownewcaseDAO extends TableDAO {
	public DmallownewcaseDAO(UserInfo userInfo) {
		super(userInfo, "dmallownewcase", "cunderwrite", DmallownewcaseBean.class);
	}
}
