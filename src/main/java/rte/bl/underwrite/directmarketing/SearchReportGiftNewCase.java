/*
 * Builds a gift report for direct-marketing applications. makeReport creates a temp file keyed on
 * policyNo, and startSearch scans the monthly application files for the month before, the month of
 * and the month after the start date. For each application with a non-blank gift, addData joins it
 * to its master record and copies it into the temp, with getReceiveBook and getPremium filling the
 * derived columns. The status written is 0 when rows were written out, 1 when none matched and 9
 * when an exception was caught.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchReportGiftNewCase implements UnwRpt{

	TempMasicFile temp;
	/**
	 * Arguments are positional: server, output file name, channel code, start date and end date.
	 * The first two are read outside the try so the error status can still be recorded against
	 * them.
	 */
	public void makeReport(String[] args) {
		String appserv = args[0];
		String fileName = args[1];
		
		try {		
			String channelCode = args[2];
			String startDate = args[3];
			String endDate = args[4];
			
			getTemp();
			
			//----------------Search Data ---------------------
			startSearch(channelCode,startDate,endDate);
		
			System.out.println("temp size "+ temp.fileSize());
			// --------------Rec to Temp ------------------
			
			if(temp.fileSize() > 0) {
				RteRpt.recToTemp(temp,fileName);
				System.out.println("rectToTemp");
				RteRpt.insertReportStatus(appserv,fileName,0);
			} else {
				RteRpt.insertReportStatus(appserv,fileName,1);
			}
			System.out.println("insertReportStatus");
		} catch(Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			RteRpt.insertReportStatus(appserv,fileName,9);
			temp.close();
		}
		
		
		temp.close();
		
	}
	
	void getTemp() throws Exception {
		String[] tfield = {"policyNo","effectiveDate","firstName","lastName","preName","premium","channelCode",
		"receiveBook","gift"};
		// Each length pairs with the field at the same index in tfield, so both arrays must change
		// together.
		int[] tlen = {8,8,30,30,30,9,3,8,100};
		temp = new TempMasicFile("dmapp",tfield,tlen);
		temp.keyField(false,false,new String[] {"policyNo"});
		temp.buildTemp();
		System.out.println(" build Temp ");
	}
	
	void startSearch(String channelCode,String startDate,String endDate)throws Exception {
		
		String yymm = "";

		// Offsets -1, 0 and 1 give three months around the start date. substring(2,6) keeps the
		// four characters that name each monthly application and delivery file.
		for(int i=-1;i<2;i++) {
			yymm = DateInfo.nextMonth(startDate,i).substring(2,6);
			System.out.println("yymm "+yymm);
			addData(yymm,channelCode,startDate,endDate);
		}

	}

	void addData(String yymm,String channelCode,String startDate,String endDate) throws Exception {

		// A month with no application file is skipped instead of failing the report.
		if(!CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")) return;

		Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");


		for(boolean st=dmapp.first();st;st=dmapp.next()) {
			// Dates are compared as strings, so both bounds are inclusive and both sides must
			// share one fixed-width format.
			if(M.cmps(dmapp.get("effectiveDate"),startDate)>=0 
				&& M.cmps(dmapp.get("effectiveDate"),endDate) <=0) {
				if(dmmaster.equal(dmapp.get("policyNo"))) {
					// Either M.itis(channelCode,'0') holds, which lets every channel through, or
					// the master's channel must equal the requested one exactly.
					if(M.itis(channelCode,'0') || channelCode.compareTo(dmmaster.get("channelCode"))==0) {
						if(dmapp.get("gift").trim().length() != 0) {
							temp.set("policyNo",dmapp.get("policyNo"));
							temp.set("effectiveDate",dmapp.get("effectiveDate"));
							temp.set("preName",dmmaster.get("preName"));
							temp.set("firstName",dmmaster.get("firstName"));
							temp.set("lastName",dmmaster.get("lastName"));
							temp.set("premium",getPremium(dmapp.copy()));
							temp.set("channelCode",dmmaster.get("channelCode"));
							temp.set("receiveBook",getReceiveBook(yymm,dmapp.get("applicationNo")));
							temp.set("gift",dmapp.get("gift"));
							temp.insert();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Starts at key appNo+"01" in that month's delivery file and returns the first receiveBook for
	 * which M.itis(...,'0') is false. The scan stops at another application or at a type other
	 * than "0", which leaves the default of eight zeros.
	 */
	String getReceiveBook(String yymm,String appNo) throws Exception {
		String receiveBook="00000000";
		
		Mrecord deliver = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
		
		for(boolean st=deliver.equalGreat(appNo+"01");st;st=deliver.next()) {
			if(!deliver.get("applicationNo").equals(appNo)) break;
			if(!deliver.get("type").equals("0")) break;
			if(!M.itis(deliver.get("receiveBook"),'0')) {
				receiveBook = deliver.get("receiveBook");
				break;
			}
		}
	
		return receiveBook;
	}

	/**
	 * Sums lifePremium and riderPremium with M.addnum; when the policy number starts with "91",
	 * the sum is passed to M.multiply with "2" and 0.
	 */
	String getPremium(Record rd) throws Exception {
		String premium="";
		premium = M.addnum(rd.get("lifePremium"),rd.get("riderPremium"));

		if(rd.get("policyNo").startsWith("91")) {
			premium = M.multiply(premium,"2",0);
		}

		return premium;
	}

	 
}
