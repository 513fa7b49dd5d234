/*
 * Adds no methods. It gives TableDAO the user, table informother, cunderwrite and the
 * InformotherBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InformotherBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to informother@cunderwrite.
public class InformotherDAO extends TableDAO {
	public InformotherDAO(UserInfo userInfo) {
		super(userInfo, "informother", "cunderwrite", InformotherBean.class);
	}
}
