/*
 * Passes TableDAO the averagemedhist table, cunderwrite database and AveragemedhistBean row class;
 * every operation is inherited from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AveragemedhistBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to averagemedhist@cunderwrite.
public class AveragemedhistDAO extends TableDAO {
	public AveragemedhistDAO(UserInfo userInfo) {
		super(userInfo, "averagemedhist", "cunderwrite", AveragemedhistBean.class);
	}
}
