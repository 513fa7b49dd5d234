/*
 * Builds a report of active policies in the 90 series. The method reads ordmast from key 90000000
 * and fills a keyed temp record with dates, an age, names, the summed receipt premium and the
 * status. It inserts one row per active policy. The temp file is then copied to the named report,
 * and a status is recorded: 1 when rows exist, 2 when none do.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import receipt.ReceiptManagerClient;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.MasicTemp;
import utility.support.DateInfo;

public class SearchDetailEffInsured  implements UnwRpt{
	MasicTemp tmp;
	public void makeReport(String[] arg) throws Exception{
		System.out.println("----SearchDetailEffInsured----");

		// arg[0] identifies the caller for the status record and arg[1] names the report file.
		String appserv = arg[0];
		String filename = arg[1];
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		Mrecord name1 = Masic.opens("name1ord@mstpolicy");
		Mrecord name2 = Masic.opens("name2ord@mstpolicy");

		System.out.println("test 1 -------- ");

		String[] fname = new String[] {"effectiveDate","age","policyNo","firstName","lastName","totPremium","payDate","policyStatus"};
		int[] fsize = new int[] {8,4,8,30,30,9,8,1};
		String[] fkey = new String[] {"policyNo"};

		tmp = new MasicTemp(fname,fsize);
		tmp.setNoOfKey(1);
		tmp.setKey(0,fkey);
		tmp.buildTemp("blunderwrite");

		System.out.println("test 2 -------- ");
 		int i = 0;
		for (boolean st = ord.equalGreat("90000000"); st;st = ord.next()) {
			// Policy numbers are read in key order, so the first one outside the 90 prefix ends
			// the scan.
			if (!ord.get("policyNo").substring(0,2).equals("90")) break;
			tmp.set("effectiveDate",ord.get("effectiveDate"));
			String effYear = ord.get("effectiveDate").substring(0,4);
			String sysYear = DateInfo.sysDate().substring(0,4);
			// Age here is the current year minus the effective year; for example, a policy taking
			// effect five years ago gets 5.
			tmp.set("age",M.subnum(sysYear,effYear));
			// Only status 'A' rows are written, although the date and age fields are set for every
			// row.
			if(ord.get("policyStatus").charAt(0)=='A') {
				tmp.set("policyNo",ord.get("policyNo"));
				System.out.println("policyNo  "+i+" = "+ord.get("policyNo")+" "+M.subnum(sysYear,effYear));
				i++;
				// Names come from name1ord first and from name2ord only when name1ord lacks the
				// policy.
				if(name1.equal(ord.get("policyNo"))) {
					tmp.set("firstName",name1.get("firstName"));
					tmp.set("lastName",name1.get("lastName"));
				} else if(name2.equal(ord.get("policyNo"))) {
					tmp.set("firstName",name2.get("firstName"));
					tmp.set("lastName",name2.get("lastName"));
				}
				String premium = "o";
				Vector receipts = new ReceiptManagerClient().searchReceipt("o",ord.get("policyNo"),ord.get("effectiveDate"),"100");
				for(int idx=0;idx<receipts.size();idx++) {
					String[] receipt = (String[])receipts.elementAt(idx);
					// Element 4 of each receipt array is added to the running premium total.
					premium = M.addnum(premium,receipt[4]);
				}
				tmp.set("totPremium",premium);

				tmp.set("payDate",ord.get("payDate"));
				tmp.set("policyStatus",ord.get("policyStatus"));
			System.out.println("test 4 -------- ");
				tmp.insert();
			}
		}
        if(tmp.fileSize()==0) {
			RteRpt.insertReportStatus(appserv,filename,2);
        } else {
			RteRpt.recToTemp(tmp.file(),filename);
			RteRpt.insertReportStatus(appserv,filename,1);
		}
    }
}
