/*
 * Builds a temporary report that lists each salesperson joined to one activity, identified by
 * activity code, sequence and model. makeReport reads these from the parameter array, creates the
 * temp file in setTemp, fills it in startCreateFile, then copies it to the named report file. The
 * status it records is 0 when rows were produced, 1 when the temp file is empty and 9 on any
 * exception.
 */
package rte.bl.underwrite.directmarketing;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;
import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;

public class SearchActivityStatus implements UnwRpt {

	TempMasicFile temp;
	String actCode;
	String seq;
	String model;

	public SearchActivityStatus() {
		super();
	}

	
	public void makeReport(String param_array[]) {
		String appserv = param_array[0];
		String filename = param_array[1];
		try {
		 	actCode = param_array[2];
			seq = param_array[3];
			model = param_array[4];

			setTemp();
			startCreateFile();
			if (temp.fileSize() == 0) {
				RteRpt.insertReportStatus(appserv, filename, 1);
			return;
			}
			RteRpt.recToTemp(temp, filename);
			RteRpt.insertReportStatus(appserv, filename, 0);
		} catch (Exception e) {
			System.out.println("error : " + e.getMessage());
			RteRpt.insertReportStatus(appserv, filename, 9);
		}
	}

	/**
	 * Selects dmactivityjoin through key 1, over the range from the concatenated codes to a key of
	 * nines. It then walks from the start key and stops at the first row whose activity code,
	 * sequence or model differs, so only exact matches reach the report.
	 */
	private void startCreateFile() throws Exception {
		ByKey wk1 = new ByKey();
		wk1.addKey("activityCode seq model", ""+actCode+seq+model);
		wk1.setKeyNumber(1);
		ByKey wk2 = new ByKey();
		wk2.addKey("activityCode seq model", "9999999999");
		wk2.setKeyNumber(1);
		Where where = new Where(wk1,wk2);
		SelectorOneTable s = new SelectorOneTable("dmactivityjoin","cunderwrite",where);
		XTempList join = s.select();
		boolean i = join.equalGreat(actCode+seq+model);
		while (i) {
			if (!actCode.equals(join.get("activityCode"))) break;
			if (!seq.equals(join.get("seq"))) break;
			if (!model.equals(join.get("model"))) break;
			
			SelectDmsalenameCunderwrite sel_sn = new SelectDmsalenameCunderwrite();
			XTempList sn = sel_sn.selectByIdNo(join.get("idNo"));
			// A join row whose idNo has no entry in the sales-name lookup is skipped, not written
			// with blank names.
			if(sn.recordSize()!= 0) {
				temp.set("agent", sn.get("agent").trim());
				temp.set("idNo", join.get("idNo").trim());
				temp.set("preName", sn.get("preName").trim());
				temp.set("firstName", sn.get("firstName").trim());
				temp.set("lastName", sn.get("lastName").trim());
				temp.set("channelCode", join.get("channelCode").trim());
				temp.set("case", join.get("case").trim());
				temp.set("AFYP", join.get("AFYP").trim());
				temp.set("status", join.get("status").trim());
		
				ByKey k1 = new ByKey();
				k1.addKey("channelCode", join.get("channelCode").trim());
				k1.setKeyNumber(0);
				Where wh = new Where(k1);		
				SelectorOneTable sel = new SelectorOneTable("dmsalechannel","cunderwrite",wh);
				XTempList channel  = sel.select();
				// When the channel code is not in dmsalechannel, channelName is not set for this
				// row.
				if(channel.recordSize()!= 0){
					temp.set("channelName", channel.get("channelName").trim());
				}
				temp.insert();				
			}
			i = join.next();
		}
	}
	
	/**
	 * Lengths pair with fieldName by position, for example agent 8 and channelName 100. The file
	 * is keyed on agent, and it must be built before startCreateFile writes to temp.
	 */
	private void setTemp() throws Exception {	
		String fieldName[] = {"agent" , "idNo" , "preName" , "firstName" , "lastName" , "case" , "AFYP" , "status" , "channelCode" , "channelName"};
		int lenField[] = {8,13,6,30,30,6,10,1,3,100};
		String key[] = {"agent"};
		temp = new TempMasicFile("rptcunw" , fieldName , lenField );
		temp.keyField(false,false,key);
		temp.buildTemp();
	}

}
