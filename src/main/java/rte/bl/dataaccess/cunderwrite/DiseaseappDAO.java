/*
 * Binds TableDAO to table diseaseapp in database cunderwrite, with DiseaseappBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DiseaseappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to diseaseapp@cunderwrite.
public class DiseaseappDAO extends TableDAO {
	public DiseaseappDAO(UserInfo userInfo) {
		super(userInfo, "diseaseapp", "cunderwrite", DiseaseappBean.class);
	}
}
