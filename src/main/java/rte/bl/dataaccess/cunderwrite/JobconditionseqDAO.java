/*
 * Adds no methods. It passes the user, table jobconditionseq, the name cunderwrite and the
 * JobconditionseqBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.JobconditionseqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to jobconditionseq@cunderwrite.
public class JobconditionseqDAO extends TableDAO {
	public JobconditionseqDAO(UserInfo userInfo) {
		super(userInfo, "jobconditionseq", "cunderwrite", JobconditionseqBean.class);
	}
}
