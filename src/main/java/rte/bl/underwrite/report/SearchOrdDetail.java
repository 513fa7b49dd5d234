/*
 * Builds a monthly list of ordinary policies. The month argument picks the
 * daily2551<month>@cunderwrite file. Each daily record with policy type 'O', a blank attachment
 * and a matching ordmast policy is copied into a temp file keyed on policyNo, with nd set to "N".
 * search2nd then sets nd to "Y" where the insured's nameID has more than one ordmast record.
 * showFileoutput writes each temp record as colon-joined fields to fileOrd_51<month>.txt. The
 * constructor prints any failure in this chain instead of throwing it.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;

class SearchOrdDetail {
	Mrecord ord,daily;
	TempFile tmp;
	FileOutputStream fout = null;
	String field1[] = new String[]{"policyNo","planCode","branch","age","premium","nd"};
	int length1[] = new int[]{8,4,3,3,9,1,8};
	String key1[] = new String[]{"policyNo"};
		
	/**
	 * The temp file must have its key set before search adds records to it.
	 */
	SearchOrdDetail(String yyyymm) throws Exception {
		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		try{
			search(yyyymm);
		} catch (Exception e) {
			System.out.println("err --> "+e.getMessage());
		} //-- try
	}

	//-- select daily2551<month>@cunderwrite & ordmast
	void search(String month) throws Exception {
		int coun = 0;
		String yyyymm = "5101";
		ord = CFile.opens("ordmast@mstpolicy");
		System.out.println("yyyymm = 2551"+month);
		daily = CFile.opens("daily2551"+month+"@cunderwrite");
		boolean res = daily.first();
		while(res){
			// Only the first character of policyType is tested, and the attachment counts as blank
			// after trimming.
			if(daily.get("policyType").charAt(0) == 'O' && daily.get("attachment").trim().length() == 0){
				if(ord.equal(daily.get("policyNo"))){
					tmp.newRecord();
					tmp.initRecord('0');
				 	tmp.set("policyNo",daily.get("policyNo"));
				 	tmp.set("planCode",daily.get("planCode"));
				 	tmp.set("branch",daily.get("branch"));
				 	tmp.set("age",daily.get("age"));
				 	// The premium column is filled from the daily lifeSum field.
				 	tmp.set("premium",daily.get("lifeSum"));
				 	tmp.set("nd","N");	
					tmp.add();
				} //-- if
				coun++;
				res = daily.next();
			} else res = daily.next();//-- if
		}
		System.out.println("size() tmp = "+tmp.fileSize());
		search2nd();
		showFileoutput(month);
	} //-- search
 
	//-- mark policies whose insured holds more than one policy
 	public void search2nd() throws Exception {
		// Runs after search has filled tmp, and updates records in place.
		boolean res = tmp.first();
		while(res){
			int count = 0;
			// Key 0 finds the policy by policyNo. Key 1 then walks records by nameID, so the key
			// is reset on each pass.
			ord.start(0);
			if(ord.equal(tmp.get("policyNo"))){
			  	String nameid = ord.get("nameID");
				ord.start(1);
				boolean f = ord.equal(nameid);
				// Counts the consecutive records that share the nameID. For example, two records
				// give count 2, which marks the policy "Y".
				while(f && ord.get("nameID").equals(nameid)){
					count++; f = ord.next();
				} //-- while
				if(count > 1){
					tmp.set("nd","Y");
					tmp.update();	
				} //-- if 
			} //-- if
			res = tmp.next();
		} //-- while
	}

 	/**
 	 * Each field, including the last, is followed by a colon, and each line ends in CR LF.
 	 */
 	public void showFileoutput(String month) throws Exception {
		fout = new FileOutputStream("fileOrd_51"+month+".txt");
		boolean res = true;
		String head = "0";
		res = tmp.first();
		while(res){
			Record Image = tmp.tempRecord();
			String nField[] = Image.layout().fieldName();
			String sData = "";
			for(int i=0;i < nField.length;i++)
				sData += Image.get(nField[i]) +":";
			fout.write(M.utos(sData));
			fout.write(13); fout.write(10);
			res = tmp.next();
		}
	}

	public static void main(String av[]){
		try{
			new SearchOrdDetail(av[0]);
		} catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	} //-- main
} //-- class
