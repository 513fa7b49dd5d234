/*
 * Closes active sale-name entries for a fixed list of fifteen channel codes. For each code it
 * selects that channel's sale-name rows and, for every row whose trimmed status is "N", sets
 * status "X" and endDate to today. The work runs in the constructor. main catches any exception
 * but prints only "Error :", so the cause is lost and rows already updated stay changed.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class UpdateStatusDMSN {
	UserInfo user;
	CunderwriteCenter cunCenter;
	SelectDmsalenameCunderwrite selSale;

	public static void main (String args[]) {
		try{
			new UpdateStatusDMSN();
		}catch(Exception e) {
			System.out.println("Error :");
		}
	}

	UpdateStatusDMSN()throws Exception {
		user = UserInfo.getInstance();
		cunCenter = new CunderwriteCenter();
		selSale = new SelectDmsalenameCunderwrite();

		String [] str={"901","902","903","904","906","908",
						"909","910","911","912","913","914",
						"915","916","917"};

		for (int s=0;s<str.length;s++){
			String ss = str[s];

			XTempList xtmpSale = selSale.selectByChannelCode(ss);

			// The loop walks from first() while next() returns true, so an empty selection skips
			// the channel.
			boolean i = xtmpSale.first();

			while (i){
				if("N".equals(xtmpSale.get("status").trim())){
					// The current row is read into a new Dmsalename record, and the bean taken
					// before the status change serves as the old version for the update.
					Record salename = xtmpSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
					DmsalenameBean dmsaleBean = DmsalenameRecord.getDmsalenameBean(salename);
					salename.set("status", "X");
					salename.set("endDate", DateInfo.sysDate());
					cunCenter.updateDmsalename(user,dmsaleBean,DmsalenameRecord.getDmsalenameBean(salename));
				}
				i = xtmpSale.next();
			}
		}
	}
}
