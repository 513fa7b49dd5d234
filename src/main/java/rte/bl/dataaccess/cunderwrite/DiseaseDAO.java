/*
 * Binds TableDAO to table disease in database cunderwrite, with DiseaseBean as the row class; adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DiseaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to disease@cunderwrite.
public class DiseaseDAO extends TableDAO {
	public DiseaseDAO(UserInfo userInfo) {
		super(userInfo, "disease", "cunderwrite", DiseaseBean.class);
	}
}
