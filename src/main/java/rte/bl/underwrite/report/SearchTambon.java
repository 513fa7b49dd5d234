/*
 * Scans 24 monthly daily files, newest first, stepping back one month at a time through
 * previousYYYYMM. For each record whose policy type is not "R", it checks the insured address with
 * checkAddr and the effective year-month against a fixed range. For each match it writes the
 * policy type plus policy number to Tambon.txt. checkAddr opens the address file named by the
 * daily record's yymm and reads every row for that application number.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.TempFile;

public class SearchTambon {
	TempFile tmp;
	Mrecord ord, ind, irej, orej, ivf,daily,strbrn;
	Record mst = null;
	String lastStr, strTmp;
	String[] arr;
	String yyyymm;
	boolean chk = false;
	boolean chkCode = false;
	
	String[] field = {"policyNo","preName","firstName","lastName","planCode","policyStatus","unit",
						"insuredAge","effectiveDate","policyStatusDate","sum","lifePremium","detail","region"};
    int[] len = {8,20,30,30,4,1,1,2,8,8,9,9,80,300};
    String[] key = {"policyNo"};
	public SearchTambon(){
		
		arr = new String[]{"D36410150V"};
		
		ord = Masic.opens("ordmast@mstpolicy");
		ind = Masic.opens("indmast@mstpolicy");
		strbrn = Masic.opens("strbrn@sales");
		
		tmp =  new TempFile(field, len);
        tmp.setNoOfKey(1);
        tmp.setKey(0, key);
        
        String language="";
		
		FileOutputStream fout = null;
		try{
			fout = new FileOutputStream("Tambon.txt");
		}catch(Exception ex2){
			System.out.println("err = "+ex2.getMessage());
		}
		// Starting month; each pass of the loop below moves it back one month, so 24 passes cover
		// two years.
		yyyymm = "255112";
		for(int i = 0; i < 24; i++){
			
			/***
			 *  File daily
			 */
			System.out.println("yyyymm = "+yyyymm);
			daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			lastStr = "";
			chkCode = false;
			boolean chkDaily = daily.first();
			while( chkDaily ){
					chkCode = false;
						// Records of type "R" are skipped before any address file is opened.
						if( !daily.get("policyType").equals("R") ){ 
							if(checkAddr(daily.get("applicationNo"),daily.get("yymm"))){	
								
								// Only the first six characters (year and month) of effectiveDate
								// are compared, so the day plays no part; both bounds are
								// inclusive.
								if(M.cmps(daily.get("effectiveDate").substring(0,6),"255001") >= 0
										&& M.cmps(daily.get("effectiveDate").substring(0,6),"255112") <= 0){
									try{
										fout.write((daily.get("policyType")+daily.get("policyNo")).getBytes());
										// Bytes 13 and 10 end each written line with CR LF.
										fout.write(13);
										fout.write(10);
									}catch(Exception ex){
										System.out.println("errwrite = "+ex.getMessage());
									}
								}
								
								
							}   
						}// policyType
				chkDaily = daily.next(); 
			}
			yyyymm = previousYYYYMM(yyyymm);
		}
		
		System.out.println("****************  END *******************");
		
		
		
		
		
		
	}
	
	public boolean checkAddr(String appNo,String yymm){
		boolean chk = false;
		// A blank yymm cannot name an address file, so the record counts as not matching.
		if(yymm.trim().length() == 0) return false;
	    Mrecord app2 = Masic.opens("adr"+yymm+"@cunderwrite");
		// equalGreat positions on the first key at or after appNo. The loop walks forward only
		// while the application number still matches, and it tests only rows of address type 'I'.
		boolean found = app2.equalGreat(appNo);
		while(found && app2.get("applicationNo").equals(appNo) ){
			if(app2.get("addressType").charAt(0)=='I'){
				if(M.cmps(app2.get("tumbon"),"00375")==0 && M.cmps(app2.get("zipCode"),"55130")==0){
					// Each call opens its own copy of the file, so it is closed on every return
					// path.
					app2.close();
					return true;
				}else if(M.cmps(app2.get("zipCode"),"63150") == 0){
					if(M.cmps(app2.get("tumbon"),"00119")==0){
						chk = true;
					}else if(M.cmps(app2.get("tumbon"),"00120")==0){
						chk = true;
					}else if(M.cmps(app2.get("tumbon"),"00122")==0){
						chk = true;
					}
					if(chk){
						app2.close();
						return chk;
					}
				}
			} 
			found = app2.next();
		}
		app2.close();
		return chk;
	}
	
	/**
	 * The last two characters are the month. If decrementing gives "00", the month becomes "12"
	 * and the four-digit year is decremented; for example, month "01" of a year turns into "12" of
	 * the year before.
	 */
	public String previousYYYYMM(String yyyymm){
		String retMM = yyyymm.substring(4), retYY = yyyymm.substring(0,4);
		retMM = M.dec(retMM);
		if(M.cmps(retMM,"00") == 0){
			retMM = "12";
			retYY = M.dec(retYY);
		}
		return retYY+retMM;
	}
	
	
	public static void main(String[] args)
	{
		new SearchTambon();
	}
}
