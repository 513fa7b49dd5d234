/*
 * Lists ordinary-type policies from the fixed daily255112@cunderwrite file whose ordmast record
 * has policyStatus1 'I', medical 'M' and class 'N'. The policyNo and insuredName of each match go
 * into a temp file keyed on policyNo. showFileoutput then writes them as colon-joined lines to
 * fileMed.txt. The constructor prints any failure from search.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;

class SearchOrdMed {
	Mrecord ord,daily;
	TempFile tmp;
	FileOutputStream fout = null;
	String field1[] = new String[]{"policyNo","insuredName"};
	int length1[] = new int[]{8,100};
	String key1[] = new String[]{"policyNo"};
		
	SearchOrdMed() throws Exception {
		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		try{
			search();
		} catch (Exception e) {
			System.out.println("err --> "+e.getMessage());
		} //-- try
	}
 
	//-- select daily255112@cunderwrite
	void search() throws Exception {
		int coun = 0;
		String yyyymm = "255112";
		ord = CFile.opens("ordmast@mstpolicy");
		System.out.println("yyyymm = "+yyyymm);
		daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
		boolean res = daily.first();
		while(res){
			if(daily.get("policyType").charAt(0) == 'O'){
			 	// The ordmast flags are read only after equal has found the daily policyNo, and
			 	// only their first character is tested.
			 	if(ord.equal(daily.get("policyNo")) && ord.get("policyStatus1").charAt(0) == 'I'
			 	&& ord.get("medical").charAt(0) == 'M' && ord.get("class").charAt(0) == 'N'){
					tmp.newRecord();
					tmp.initRecord('0');
				 	tmp.set("policyNo",daily.get("policyNo"));
				 	tmp.set("insuredName",daily.get("insuredName"));
					tmp.add();
					coun++;
				} //-- if
			 	// The cursor advances on both branches, so every daily record is visited once.
			 	res = daily.next();
			} else res = daily.next();//-- if
		}
		System.out.println("size() tmp = "+tmp.fileSize());
		showFileoutput();
	} //-- search
 
 	/**
 	 * Must run after search has filled tmp. Each field value is followed by a colon and each line
 	 * ends in CR LF.
 	 */
 	public void showFileoutput() throws Exception {
		fout = new FileOutputStream("fileMed.txt");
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
			new SearchOrdMed();
		} catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	} //-- main
} //-- class
