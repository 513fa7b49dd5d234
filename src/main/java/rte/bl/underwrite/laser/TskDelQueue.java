/*
 * Deletes laser print queue entries named in a Vector of strings, each made of four yymm
 * characters followed by the applicationNo. An entry is deleted only after a DAO lookup by yymm
 * and applicationNo finds it; strings that are not 13 characters long are skipped, and null is
 * returned.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import layout.bean.cunderwrite.Laser_printqueueBean;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Laser_printqueueDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

/**
 *  ลบรายการออกจากคิวของเครื่อง Laser (ใน cunderwrite.laser_printqueue)
 */
public class TskDelQueue extends MrteUsr {

	public boolean paramOK(Object param) {
		return param instanceof Vector;
	}

	public Object result(Object param) throws Exception {
		Vector vec = (Vector) param;
		CunderwriteCenter center = new CunderwriteCenter();

		for (int i = 0; i < vec.size(); i++) {
			String yymmApp = vec.get(i).toString();
			// A 13-character value such as ABCD123456789 splits into yymm ABCD and applicationNo
			// 123456789.
			if (yymmApp.length() == 13) {
				String yymm = yymmApp.substring(0, 4);
				String applicationNo = yymmApp.substring(4);

				// delete only when the queue entry for yymm/applicationNo exists
				Laser_printqueueDAO lps_dao = new Laser_printqueueDAO(user);
				PrimaryKey lps_pk = new PrimaryKey();
				lps_pk.addKey("yymm", yymm);
				lps_pk.addKey("applicationNo", applicationNo);

				Laser_printqueueBean lps_bean = (Laser_printqueueBean) lps_dao.equal(lps_pk);

				if (lps_bean != null) {
					center.deleteLaser_printqueue(user, yymm, applicationNo);
				}
			}
		}

		return null;
	}
}
