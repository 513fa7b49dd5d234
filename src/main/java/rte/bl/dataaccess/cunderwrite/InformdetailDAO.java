/*
 * Adds no methods. It hands TableDAO the user, table informdetail, the name cunderwrite and the
 * InformdetailBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InformdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to informdetail@cunderwrite.
public class InformdetailDAO extends TableDAO {
	public InformdetailDAO(UserInfo userInfo) {
		super(userInfo, "informdetail", "cunderwrite", InformdetailBean.class);
	}
}
