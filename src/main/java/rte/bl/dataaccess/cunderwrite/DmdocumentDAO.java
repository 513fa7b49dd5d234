/*
 * Binds TableDAO to table dmdocument in database cunderwrite, with DmdocumentBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmdocumentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmdocument@cunderwrite.
public class DmdocumentDAO extends TableDAO {
	public DmdocumentDAO(UserInfo userInfo) {
		super(userInfo, "dmdocument", "cunderwrite", DmdocumentBean.class);
	}
}
