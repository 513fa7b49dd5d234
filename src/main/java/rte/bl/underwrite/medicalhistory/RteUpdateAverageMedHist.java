/*
 * Writes an average value per hospital from a list of rows, stamped with the current system date.
 * For each row it updates the hospital's existing average record or inserts a new one.
 */
package rte.bl.underwrite.medicalhistory;

import java.util.Vector;

import layout.bean.cunderwrite.AveragemedhistBean;
import layout.bean.cunderwrite.AveragemedhistRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;

public class RteUpdateAverageMedHist implements TaskUsr {
	boolean flag = false;
	UserInfo user = UserInfo.getInstance();
	DAOInterface avDAO;
	Object[] param;
	CunderwriteCenter unw = new CunderwriteCenter();

	public Result execute(UserInfo user, Object obj) {
		System.out.println(" RteUpdateAverageMedHist ");
		param = (Object[]) obj;
		AveragemedhistBean avBean;
		Record record;
		AveragemedhistBean avBeanNew;
		// param[0] must be a Vector of String arrays: row[0] is the hospital code, and row[1] and
		// row[2] are combined into the average.
		if (!(param[0] instanceof Vector)) {
			return new Result(M.stou("Parameter must be  [] Object (Vector) "), -1);
		}
		// Taken once, so every row gets the same date.
		String sysdate = DateInfo.sysDate();
		Vector vec = (Vector) param[0];
		try {
			for (int i = 0; i < vec.size(); i++) {
				String[] row = (String[]) vec.elementAt(i);
				avBean = unw.getAveragemedhistByHospitalCode(user, row[0]);
				if (avBean != null) {
					System.out.println("Update case");
					// Copies the existing bean through a Record so the new bean starts from its
					// current fields.
					record = AveragemedhistRecord.getRecord(avBean);
					avBeanNew = AveragemedhistRecord.getAveragemedhistBean(record);
					// The value has two four-character parts: row[2] with "0" appended, then
					// M.undot(row[1]). For example, row[2] "12" becomes "120" before it is fitted.
					avBeanNew.setAverage(
							M.setlen(row[2] + "0", 4) + M.setlen(M.undot(row[1]), 4));
					avBeanNew.setAverageDate(sysdate);
					unw.updateAveragemedhist(user, avBean, avBeanNew);

				} else {
					System.out.println("Insert case");
					avBeanNew = AveragemedhistBean.newInstance();
					avBeanNew.setHospitalCode(row[0]);
					avBeanNew
							.setAverage(M.setlen(row[2] + "0", 4) + M.setlen(M.undot(row[1]), 4));
					avBeanNew.setAverageDate(sysdate);
					unw.insertAveragemedhist(user, avBeanNew);

				}

			}
			return new Result("", 0);
		} catch (Exception e) {
			// An exception stops the loop at the current row and returns code 1 with the
			// exception's message.
			return new Result(e.getMessage(), 1);
		}
	}
}
