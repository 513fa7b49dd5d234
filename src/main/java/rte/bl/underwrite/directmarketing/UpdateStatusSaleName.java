/*
 * Reactivates suspended sales staff whose latest suspension is not in force today. For each
 * sale-name row with status "S", it reads the last suspension row for that idNo. If that
 * suspension starts after today or ended before today, the status becomes "N" and a movement
 * record with status "N" is inserted. The work runs once in the constructor, which exits the JVM
 * with 0, or prints the stack trace and exits with 1 on the first exception.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;
import layout.bean.cunderwrite.DmtsrmovementBean;
import layout.bean.cunderwrite.DmtsrmovementRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalesuspendedCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrmovementCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class UpdateStatusSaleName {
	UserInfo user;
	CunderwriteCenter cunCenter;
	SelectDmsalenameCunderwrite selSale;
	SelectDmtsrmovementCunderwrite selMove;
	SelectDmsalesuspendedCunderwrite selSus;

	public static void main(String args[]) {
		new UpdateStatusSaleName();
	}

	UpdateStatusSaleName() {
		user = UserInfo.getInstance();
		cunCenter = new CunderwriteCenter();
		selSale = new SelectDmsalenameCunderwrite();
		selMove = new SelectDmtsrmovementCunderwrite();
		selSus = new SelectDmsalesuspendedCunderwrite();
		try{
			String sysDate = DateInfo.sysDate();
			int count = 1;

			XTempList xtmpSale = selSale.selectAll();

			//get all salename

			boolean i = xtmpSale.first();
			while (i){
				// count restarts at 1 for each row, so the sequence is computed separately for
				// every person.
				count = 1;
				if(xtmpSale.get("status").trim().equals("S"))//  status S Suspended 
				{
					XTempList xtmpSus = selSus.selectByIdNo(xtmpSale.get("idNo"));
					// last() picks the final suspension row in the selection's order, and staff
					// with no suspension rows keep status "S".
					boolean j = xtmpSus.last();

					//find status the last of this salename
					
					if (j &&(xtmpSus.get("startDate").trim().compareTo(sysDate)>0 || 
							xtmpSus.get("endDate").trim().compareTo(sysDate)<0))
					{
						// The date checks above compare trimmed strings lexicographically, which
						// orders dates correctly only when all of them share one fixed-width,
						// year-first form.
						Record salename = xtmpSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
						DmsalenameBean dmsaleBean = DmsalenameRecord.getDmsalenameBean(salename);
						salename.set("status", "N");
						// The status update happens before the movement insert, so if the insert
						// fails the status is already "N" and the run exits with 1.
						cunCenter.updateDmsalename(user,dmsaleBean,DmsalenameRecord.getDmsalenameBean(salename));

						//record to Dmtsrmovement
						//find time at that idNo in Dmtsrmovement for this idNo in this day
						XTempList xtmpMove = selMove.selectByStatusDate(salename.get("idNo"), sysDate);
						boolean l = xtmpMove.first();

						// count ends as 1 plus the number of today's movement rows for this idNo,
						// so two existing rows give seq 3.
						while (l){
							count = count + 1;
							l = xtmpMove.next();
						}
						Record move = DmtsrmovementRecord.getRecord(DmtsrmovementBean.newInstance());
						move.set("idNo", salename.get("idNo"));
						move.set("seq", M.itoc(count));
						move.set("statusDate", sysDate);
						move.set("status", "N");
						// Every movement written by this run carries the same fixed user ID.
						move.set("userID", "9009999");
						
						cunCenter.insertDmtsrmovement(user,DmtsrmovementRecord.getDmtsrmovementBean(move));
					}
				}
				i = xtmpSale.next();
			}
			System.exit(0);
		}catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

}
