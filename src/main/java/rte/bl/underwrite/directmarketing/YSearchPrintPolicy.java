/*
 * Builds print lists for direct-marketing policies and cleans up the files those lists came from.
 * result takes two strings: a numeric flag that picks the source file and plan group, and an
 * option where '1' collects rows and other values run that path's cleanup. Each collecting path
 * walks a queue or print file (printlife, xprintlife, paprintq, dmrenewpa plus four date
 * characters, dmindprintq) and joins it with application, master and beneficiary files. It returns
 * a Vector of byte images of Rtemp records laid out by the shared field and flen arrays. PA paths
 * build their images through the two paPrintingData overloads, and every path that fills
 * beneficiaries uses getBeneficiary. Cleanup state is shared across flags: ordinaryPolicy and
 * cashValue each clear their own flag in the same print file, and indPolicy and cashValueInd both
 * empty dmindprintq.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

public class YSearchPrintPolicy extends Mrte {
/**
 * Output field names, paired by position with flen; both arrays hold 33 entries, so a field added
 * to one must be added to the other at the same index or every later column shifts.
 */
private static String[] field = {"policyNo","insuredName","address1","address2","idNo","insuredAge",
									"effectiveDate","policyDate","payDate","dueDate","licenseNo","saleName","agentCode","branch","mode","lifeSum",
									"totalPremium","premium","rpNo","planCode","planType","applicationNo","yymm","insureYear","year","occupation",
									"creditNo","spouseName","sex","beneficiary","relationship","soundApp","firstPay" };
/**
 * Widths for field by index, e.g. policyNo 8, insuredName 80, address1 100, beneficiary 150,
 * relationship 60. Every method builds its rows as Rtemp(field, flen), so all returned byte images
 * share this one column order.
 */
private static int[]  flen = {8,80,100,100,13,2,8,8,8,8,10,80,8,3,1,9,9,9,12,4,1,6,4,2,2,30,20,80,1,150,60,1,2};              
  /**
   * result casts the parameter to String[] and reads s[0] and s[1], so it needs a String array of
   * at least two entries; this check is made with count 2.
   */
  public boolean paramOK(Object o){
        return CheckParam.checkStringArray(o,2);
  }
  /**
   * Dispatches on the whole flag: 1-2 ordinaryPolicy, 3-4 cashValue, 5-7 paPolicy, 8
   * paRenewPolicyDE, 9-10 paRenewPolicy, 11 indPolicy, 12 cashValueInd, each given s[1] as option.
   * A flag outside 1-12 matches no case, and the empty Vector made here is returned.
   */
  public Object result(Object o) throws Exception {
		String[] s = (String[]) o;
		String flag = s[0];
		String option = s[1];
		Vector vResult = new Vector();  
		System.out.println("----------YSearchPrintPolicy flag = "+flag+" option ="+option);
        // The whole number decides the path because the called methods mostly test only
        // flag.charAt(0), which cannot tell "1" from "10", "11" or "12"; flag "11" reaches
        // indPolicy here although its first character is '1'.
        switch (M.ctoi(flag)) {
            case 1 :
            case 2 : 
                    vResult = ordinaryPolicy(flag,option);  
                    break; 
            case 3 :
            case 4 : 
                    vResult = cashValue(flag,option);
                    break; 
            case 5 :
            case 6 :
            case 7 : 
                    vResult = paPolicy(flag,option); 
                    break; 
            case 8 :
                    vResult = paRenewPolicyDE(flag,option);
                    break ;              
            case 9 :  
            case 10 :    
                    vResult = paRenewPolicy(flag,option); 
                    break ;             
            case 11 : 
                    vResult = indPolicy(flag,option);
                    break;
            case 12 :
					vResult = cashValueInd(option);                   
                    break; 
        }
        return vResult; 
  }
  /**
   * Flag '1' reads printlife and any other first character (here 2) reads xprintlife. Option '1'
   * copies qualifying rows into the output layout; any other option runs the cleanup pass over
   * every row and returns an empty Vector.
   */
  Vector  ordinaryPolicy(String flag, String option) throws Exception {
        Vector vRec = new Vector();         
        String fName = (flag.charAt(0)=='1'?"printlife":"xprintlife"); 
        Mrecord rec = CFile.opens(fName + "@cunderwrite"); 
        Record  sRec; 
        boolean status = rec.first(); 
        if (option.charAt(0)=='1') {  // search            
            while (status) {
            	// A row is listed only when receiptNo starts with a non-digit that also sorts at
            	// or above 'A' and policyFlag starts with '1'; e.g. receiptNo "A0012" passes and
            	// "00012" fails. Both fields must be non-empty, since their first character is
            	// read.
            	if (!Character.isDigit(rec.get("receiptNo").charAt(0))) {
	                System.out.println("policyFlag:"+rec.get("policyFlag")+"rpNo:"+rec.get("receiptNo")); 
                    if ((rec.get("policyFlag").charAt(0)=='1') && (rec.get("receiptNo").charAt(0)>= 'A')) { 
	           		    sRec = new Rtemp(field,flen);                           
						sRec.set("policyNo",rec.get("policyNo"));
                        sRec.set("insuredName",rec.get("insuredName"));
                        sRec.set("address1",rec.get("address1"));
                        sRec.set("address2",rec.get("address2"));
                        sRec.set("idNo",rec.get("idNo"));
                        sRec.set("insuredAge",rec.get("insuredAge"));
                        sRec.set("effectiveDate",rec.get("effectiveDate"));
                        sRec.set("policyDate",rec.get("policyDate"));                            
                        sRec.set("payDate",rec.get("payDate"));
                        sRec.set("dueDate",rec.get("dueDate"));
                        sRec.set("licenseNo",rec.get("licenseNo"));
                        sRec.set("saleName",rec.get("saleName"));
                        sRec.set("agentCode",rec.get("agentCode")); 
                        sRec.set("branch",rec.get("branch"));    
                        sRec.set("mode",rec.get("mode"));	                    
                        sRec.set("lifeSum",rec.get("lifeSum"));	      
                        // totalPremium takes the source column totalPaid and premium takes
                        // totalPrem; keep this mapping when either column changes.
                        sRec.set("totalPremium",rec.get("totalPaid"));	          
                        sRec.set("premium",rec.get("totalPrem"));	 
                        sRec.set("rpNo",rec.get("receiptNo"));
                        sRec.set("planCode",rec.get("planCode")); 
                        // printlife has no source for these fields, so they are written blank;
                        // year is fixed at 01.
                        sRec.set("planType","");
                        sRec.set("applicationNo",rec.get("applicationNo")); 
                        sRec.set("yymm",rec.get("yymm"));  
                        sRec.set("insureYear",rec.get("insYear"));       
                        sRec.set("year","01"); 
                        sRec.set("occupation",""); 
                        sRec.set("creditNo",""); 
                        sRec.set("spouseName",""); 
                        sRec.set("sex",rec.get("sex"));        
                        sRec.set("beneficiary","");
                        sRec.set("relationship","");
                        sRec.set("soundApp",rec.get("soundApp")); 
                        // firstPay goes through M.setlen with 2, the width flen gives firstPay.
                        sRec.set("firstPay",M.setlen(rec.get("firstPay"),2)); 
                        // Only the byte image is kept, so callers get fixed-width rows in field
                        // order rather than Record objects.
                        vRec.addElement(sRec.getBytes());                        
                    }	 
                }    
                status = rec.next(); 
            }    
        } else {  // check for delete 
	          while (status) {
	               System.out.println("policyNo:"+rec.get("policyNo")); 
                   // policyFlag is set to 0 before the test that checks policyFlag and cvFlag for
                   // 0. A row that fails is updated, so the cleared policyFlag is written back.
                   // cashValue's cleanup does the same with cvFlag, so a row is removed by
                   // whichever pass finds the other flag already 0.
                   rec.set("policyFlag","0"); 
                   if (rec.get("policyFlag").charAt(0)=='0'&&rec.get("cvFlag").charAt(0)=='0') {
                        // Iteration goes on with next() after a delete, so the pass visits every
                        // row of the file.
                        rec.delete(); 
	                } else {
                        rec.update();
	          	    }
		            status = rec.next();
            }    
        }  // check for delete && option             
        rec.close(); 
        return vRec;
  }
  /**
   * Cash-value pass over the same printlife/xprintlife pair, picked by flag '3' versus any other
   * first character. Search lists rows whose cvFlag starts with '1'; cleanup clears cvFlag.
   */
  Vector  cashValue(String flag, String option) throws Exception {
        Vector vRec = new Vector();         
        String fName = (flag.charAt(0)=='3'?"printlife":"xprintlife"); 
        Mrecord rec = CFile.opens(fName + "@cunderwrite"); 
        Record  sRec; 
        boolean status = rec.first(); 
        if (option.charAt(0)=='1') {  // search 
            while (status) {
                if  (rec.get("cvFlag").charAt(0)=='1') { 
                    sRec = new Rtemp(field,flen);                           
                    // set(' ') comes first because only policyNo, planCode, insuredAge and sex are
                    // copied; every other field keeps what this call wrote.
                    sRec.set(' ');        
                    sRec.set("policyNo",rec.get("policyNo"));
                    sRec.set("planCode",rec.get("planCode"));                                   
                    sRec.set("insuredAge",rec.get("insuredAge"));
                    sRec.set("sex",rec.get("sex"));
                    vRec.addElement(sRec.getBytes());                
	           }
                status = rec.next(); 
            }    
        } else {  // check for delete 
	        while (status) {
	            // Mirror of ordinaryPolicy's cleanup: cvFlag is cleared here and the row is
	            // deleted when policyFlag is also 0, otherwise written back.
	            rec.set("cvFlag","0"); 
                if (rec.get("policyFlag").charAt(0)=='0'&&rec.get("cvFlag").charAt(0)=='0') {
                    rec.delete(); 
                } else {
	                rec.update();
                }
	            status = rec.next();
            }    
        }  // check for delete && option             
        rec.close(); 
        return vRec;
  }
  /**
   * Flag 12 lists dmindprintq rows whose policy is found both in dmmaster and in the dmapplication
   * file named by the first four characters of dmmaster's referenceNo. Rows missing from either
   * file are left out of the result but stay in the queue. Cleanup deletes every queue row.
   */
  Vector  cashValueInd(String option) throws Exception {
        Vector vRec = new Vector();         
        Mrecord rec = CFile.opens("dmindprintq@cunderwrite"); 
        Mrecord dmmast = CFile.opens("dmmaster@cunderwrite"); 
        Mrecord dmapp = null; 
        Record  sRec; 
        boolean status = rec.first(); 
        if (option.charAt(0)=='1') {  // search 
            while (status) {
                sRec = new Rtemp(field,flen);                           
                sRec.set(' ');        
                sRec.set("policyNo",rec.get("policyNo"));
                sRec.set("planCode",rec.get("planCode"));                                   
                if (dmmast.equal(rec.get("policyNo"))){
                    // A new dmapplication handle is opened for every matching row and is closed
                    // after the lookup.
                    dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
                    dmapp.start(1); 
                    // paPrintingData(Record) finds the application by referenceNo from character 4
                    // on; this lookup uses the policy number instead, after start(1).
                    if (dmapp.equal(rec.get("policyNo"))){
                    	sRec.set("insuredAge",dmapp.get("insuredAge"));
                    	sRec.set("sex",dmapp.get("sex"));
                    	vRec.addElement(sRec.getBytes());                
                    }
                    dmapp.close();
                }
                status = rec.next(); 
            }    
        } else {  // check for delete 
	        while (status) {
	            // Every queue row is deleted, whether or not search listed it.
	            rec.delete(); 
                status = rec.next();
            }    
        }  // check for delete && option             
        rec.close(); 
        dmmast.close();
        return vRec;
  }
  /**
   * Flags 5, 6 and 7 map to plan prefixes DE, DB and DF. Search scans paprintq from the
   * great(planCode) position to the end of the file. Cleanup deletes matching rows only until it
   * meets the first one that does not match.
   */
  Vector  paPolicy(String flag, String option) throws Exception {
  	String planCode = "";
  	if(flag.charAt(0)=='5')
	planCode="DE";
	else if(flag.charAt(0)=='6')
	planCode="DB";
	if(flag.charAt(0)=='7')
	planCode="DF";
    Vector vRec = new Vector();                                               
    Mrecord que = CFile.opens("paprintq@cunderwrite"); 
    System.out.println("flag:"+flag);
    System.out.println("planCode:"+planCode);
    Record padat; 
    // Both branches start from the position great gives for the plan prefix, not from the first
    // row of the queue.
    boolean status = que.great(planCode); 
    if (option.charAt(0)=='1') {  // search 
    	while (status) {
	        // Flag 5 takes DE rows with pflag '1' whose receiptNo fails the M.itis test against
	        // '0'. paRenewPolicyDE, on flag 8, takes the DE rows that pass it, so the two split DE
	        // entries of paprintq between them.
	        if (flag.charAt(0)=='5' && que.get("pflag").charAt(0)=='1'&&
	            M.match(2,que.get("planCode"),0,"DE",0)&&
	            !M.itis(que.get("receiptNo"),'0')) {
                // Each listed row is rebuilt from the application files named by the queue's yymm
                // and applicationNo, not copied from the queue row.
                padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));    
    			vRec.addElement(padat.getBytes()); 
	        } else if (flag.charAt(0)
    				=='6' &&
			    que.get("pflag").charAt(0)=='1'&&
			    (M.match(2,que.get("planCode"),0,"DB",0)||
			    M.match(2,que.get("planCode"),0,"DC",0))) {
                // Flag 6 accepts both DB and DC plans with pflag '1' and has no receiptNo test.
                padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));    
    			vRec.addElement(padat.getBytes());
		    	System.out.println("------->>>>>add policyNo:"+que.get("policyNo")+" planCode:"+ que.get("planCode"));
			} else if(flag.charAt(0)=='7' &&
			    que.get("pflag").charAt(0)=='1'&&
			    M.match(2,que.get("planCode"),0,"DF",0)) {
                padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));
    			vRec.addElement(padat.getBytes());
		    } 
            status = que.next();                                                                                 
	    }   
    } else {  // check for delete 
		while (status){
            // Cleanup uses the same plan tests as search but ignores pflag; flag 5 keeps the
            // receiptNo test so flag 8's DE rows are not removed here.
            if (flag.charAt(0)=='5' &&
    			M.match(2,que.get("planCode"),0,planCode,0)&&
	    		!M.itis(que.get("receiptNo"),'0')) {
            	que.delete(); 
		    } else if(flag.charAt(0)=='7'&&
    			M.match(2,que.get("planCode"),0,planCode,0)){
		    	que.delete();
	    	} else if(flag.charAt(0)=='6' &&
	    		(M.match(2,que.get("planCode"),0,"DB",0)||
	    		M.match(2,que.get("planCode"),0,"DC",0))){
				que.delete();
    		} else {
    			// The first row that matches none of the tests ends the loop; continue skips the
    			// re-positioning below.
    			status = false;
    			continue;
    		}
			// After each delete the queue is positioned again from planCode rather than moved with
			// next(), so the row now at that position is tested next.
			status = que.great(planCode);
		}
    }                                      
    que.close(); 
    return vRec; 

  }
  /**
   * Flag 8 walks paprintq from great("DE"). For DE rows with pflag '1' whose receiptNo passes the
   * M.itis test against '0', it builds the image from the renewal file when that file holds the
   * policy, and otherwise from the application files.
   */
  Vector  paRenewPolicyDE(String flag, String option) throws Exception {
      System.out.println("---YSearchPrintPolicy--- in paRenewPolicyDE");
      Vector  vRec = new Vector(); 
      Record  padat; 
      // The renewal file name carries the leading four characters of DateInfo.sysDate(), so the
      // file read changes with the system date.
      String    yyyy = DateInfo.sysDate().substring(0,4);
      System.out.println("yyyy:"+yyyy);
      Mrecord renew = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
      System.out.println("---SearchPrintPolicy--- in paRenewPolicyDE open renew");
      Mrecord que = CFile.opens("paprintq@cunderwrite"); 
      System.out.println("flag:"+flag);
      boolean status = que.great("DE"); 
      if (option.charAt(0)=='1') {  // search for add             
            while (status) {
                if (flag.charAt(0)=='8' && que.get("pflag").charAt(0)=='1'&&
	            	M.match(2,que.get("planCode"),0,"DE",0) && 
	            	M.itis(que.get("receiptNo"),'0')) {
					padat = new Record(); 
					System.out.println("---SearchPrintPolicy--- in paRenewPolicyDE call paPrintingData");
					// A policy absent from the renewal file is not an error; the queue's yymm and
					// applicationNo are used instead.
					if (renew.equal(que.get("policyNo"))){
						padat = paPrintingData(renew); // call by selective record     
					}
					else {
						padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));
					}
					vRec.addElement(padat.getBytes());
	            }  
	            status = que.next(); 
            }   // end while 
      } else { // delete while status is true
        while (status) {
            // Cleanup deletes the same DE rows search selects, without the pflag test. It
            // re-positions with great("DE") after each delete and stops at the first row that does
            // not qualify.
            if (flag.charAt(0)=='8' &&
            	M.match(2,que.get("planCode"),0,"DE",0)&&
			    M.itis(que.get("receiptNo"),'0')) {
            	que.delete(); 
            	status = que.great("DE");
		    } else {
	            status = false;
        }
    }    
      }                                        
      que.close();        
      System.out.println("---SearchPrintPolicy--- in paRenewPolicyDE call paPrintingData Finish ---- Befor return");
      return vRec; 
  }
   /**
    * Flags 9 and 10 read the renewal file from its first row. Search builds an image with
    * paPrintingData(Record) for each row with pFlag '1' and a DB/DC plan (flag 9) or a DF plan
    * (flag 10).
    */
   Vector  paRenewPolicy(String flag, String option) throws Exception {
      String planCode ="";
      Vector  vRec = new Vector(); 
      Record  padat; 
      String    yyyy = DateInfo.sysDate().substring(0,4);
      Mrecord que = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
      boolean status = que.first(); 
      if (option.charAt(0)=='1') {  // search for add             
    	while (status) {
		    if (flag.charAt(0)=='8' && que.get("pFlag").charAt(0)=='1'&&
			    M.match(2,que.get("planCode"),0,"DE",0)){
				padat = paPrintingData(que); // call by selective record    
		    	vRec.addElement(padat.getBytes());
			} else if(flag.charAt(0)=='9' && que.get("pFlag").charAt(0)=='1'&&
			    (M.match(2,que.get("planCode"),0,"DB",0)||
			    M.match(2,que.get("planCode"),0,"DC",0))) {
            	padat = paPrintingData(que); 
            	vRec.addElement(padat.getBytes());
		    } else if( M.ctoi(flag)==10&& que.get("pFlag").charAt(0)=='1'&&
			    M.match(2,que.get("planCode"),0,"DF",0)){
				padat = paPrintingData(que); 
		        vRec.addElement(padat.getBytes());
			}
		    status = que.next();
      	}   // endwhile 
    } else { // clear the print flag of this flag's plans
		// This branch does not delete anything; it clears pFlag for the plans of this flag.
		while (status) {
			// Same plan tests as search but without the pFlag check, so rows already at 0 are
			// rewritten with 0.
			if ((flag.charAt(0)=='9' && (M.match(2,que.get("planCode"),0,"DB",0)||
			    M.match(2,que.get("planCode"),0,"DC",0))) ||
			    (M.ctoi(flag)==10 && M.match(2,que.get("planCode"),0,"DF",0))) {
				que.set("pFlag","0"); 
				que.update();
			}
            status = que.next();
		}
	}                                        
	que.close(); 
	return vRec;
  }
  /**
   * Builds one print image for a renewal row. The policy must be in ordmast, its nameID must lead
   * through name to a person, and dmmaster must hold it, or RteException code 9 is thrown. Dates
   * and premium come from the renewal row; most other fields come from the application.
   */
  Record  paPrintingData(Record renew) throws Exception {
         Record rec = new Rtemp(field,flen);
         rec.set(' ');
         int step = 0;
         String policyNo = renew.get("policyNo");
         Mrecord dmmast = CFile.opens("dmmaster@cunderwrite"); 
         Mrecord name = CFile.opens("name@mstperson");
         Mrecord person = CFile.opens("person@mstperson");
         Mrecord ordmst = CFile.opens("ordmast@mstpolicy");
         String yymm; 
        
         try {
         if (!ordmst.equal(policyNo)) {
         	throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ")+policyNo+M.stou(" นี้ในแฟ้มข้อมูล หลัก"),9);
         } 
         // The order matters: the name lookup needs ordmast's nameID, and the person lookup needs
         // name's personID.
         if (name.equal(ordmst.get("nameID"))&&person.equal(name.get("personID"))) {
             if (!dmmast.equal(policyNo)) {
                 throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmmaster"),9);
			 }
			 // referenceNo carries the yymm file suffix in its first four characters and the
			 // application key after them; e.g. referenceNo 6502X123 gives yymm 6502 and key X123.
			 yymm = dmmast.get("referenceNo").substring(0,4);
	         Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite"); 
	         Mrecord dmspo = CFile.opens("dmspouse"+yymm+"@cunderwrite"); 
	         Mrecord dmadd = CFile.opens("dmaddress"+yymm+"@cunderwrite"); 
	         if(!dmapp.equal(dmmast.get("referenceNo").substring(4))) { 
                throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication"+yymm),9);
	         }
	         rec.set("policyNo",policyNo);
	         rec.set("insuredName",DMUtility.getMasterName(policyNo));
	         String[] address = DMUtility.getMasterAddress2Line(policyNo);
	         rec.set("address1",address[0]);
	         rec.set("address2",address[1]);
	         // premium and totalPremium both take the renewal premium; unlike the other overload,
	         // there is no mode-based replacement here.
	         rec.set("premium",renew.get("premium"));
	         rec.set("totalPremium",renew.get("premium"));
	         rec.set("idNo",dmapp.get("idNo"));
	         rec.set("occupation",dmapp.get("occupation"));
	         // Age is computed from the person's birth date at the renewal effective date, not
	         // read from the application.
	         rec.set("insuredAge",Insure.getAge(person.get("birthDate"),renew.get("effectiveDate")));
	         rec.set("effectiveDate",renew.get("effectiveDate"));
	         rec.set("policyDate",renew.get("effectiveDate"));
	         rec.set("payDate",renew.get("effectiveDate"));
	         // dueDate is effectiveDate with its first four characters passed through M.inc and
	         // the remaining characters kept as they are.
	         rec.set("dueDate",M.inc(renew.get("effectiveDate").substring(0,4))+renew.get("effectiveDate").substring(4));
	         rec.set("licenseNo",dmapp.get("licenseNo"));
	         rec.set("saleName",dmapp.get("saleName"));
	         rec.set("agentCode",dmapp.get("agent"));
	         rec.set("branch",dmapp.get("branch"));   
	         rec.set("planType",dmapp.get("planType"));
	         rec.set("rpNo",dmapp.get("rpNo"));
	         rec.set("planCode",dmapp.get("planCode")); 
	         rec.set("applicationNo",dmapp.get("applicationNo")); 
	         rec.set("mode",dmapp.get("mode")); 
             rec.set("lifeSum",dmapp.get("lifeSum"));	                
	         rec.set("yymm",yymm);
	         rec.set("insureYear","01");
	         // year is derived from the first four characters of the system date and of ordmast's
	         // effectiveDate through M.subnum, set to 2 by M.setlen, then passed through M.inc;
	         // insureYear stays 01.
	         String year = M.setlen(M.subnum(DateInfo.sysDate().substring(0,4),ordmst.get("effectiveDate").substring(0,4)),2);            
	         year = M.inc(year); 
	         rec.set("year",year);      
	         rec.set("creditNo",dmapp.get("creditNo"));    
	         // Spouse name is filled only when the application's spouse flag starts with Y and
	         // dmspouse holds its applicationNo; otherwise the field keeps the fill from rec.set('
	         // ').
	         if (dmapp.get("spouse").charAt(0)=='Y'&&dmspo.equal(dmapp.get("applicationNo"))){                  
		         rec.set("spouseName",DMUtility.preNameFormat(dmspo.get("preName"))+dmspo.get("firstName")+" "+ dmspo.get("lastName"));
	         }
		        System.out.println("policyNo:"+rec.get("policyNo")+"spouseName:"+rec.get("spouseName"));
			         String[] ben = {"",""};
			         ben = getBeneficiary(yymm,dmapp.get("applicationNo"),dmapp.get("policyNo"));
			         rec.set("beneficiary",ben[0]);                        
		             rec.set("relationship",ben[1]);
		    dmapp.close(); 
		    dmspo.close(); 
		    dmadd.close(); 
		    System.out.println("finish search---:return rec");
         } else {
           	throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ")+ordmst.get("policyNo")+M.stou(" นี้ในแฟ้มข้อมูล บุคคล"),9); 
         }    
         } finally {
             dmmast.close();
             name.close();
             person.close();
             ordmst.close();
         }
		return rec;    
  }
   /**
    * Builds one print image from an application in the dmapplication file for yymm. Master data is
    * used when DMUtility.getMasterByPolicy finds the policy; otherwise name, address and premium
    * come from the application and its dmaddress row keyed by appno plus "1".
    */
   Record  paPrintingData(String yymm,String appno ) throws Exception {
         Record rec = new Rtemp(field,flen);
         rec.set(' ');
		 int step = 0;
         Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite"); 
         Mrecord dmspo = CFile.opens("dmspouse"+yymm+"@cunderwrite"); 
         Mrecord dmadd = CFile.opens("dmaddress"+yymm+"@cunderwrite"); 
         Mrecord dmrid = CFile.opens("dmrider"+yymm+"@cunderwrite"); 
         Record  ordmst; 

         // A missing application throws RteException code 9 before anything else is read.
         if (!dmapp.equal(appno)) {
           	throw new RteException("Application not found in PASSURED",9); 
         }
         ordmst = DMUtility.getMasterByPolicy(dmapp.get("policyNo"));
         String insName = "";
         String[] addr = new String[2];
         String premium = "";
         // A null master switches to application data. dmaddress must then hold appno+"1", or
         // RteException code 9 is thrown.
         if (ordmst != null){
               insName = DMUtility.getMasterName(dmapp.get("policyNo"));
               addr = DMUtility.getMasterAddress2Line(dmapp.get("policyNo"));
               premium = DMUtility.getMasterPremium(ordmst.get("policyNo"),ordmst.get("payPeriod"));
		   }
		   else {  
			  	if (dmadd.equal(appno+"1")) {
                       addr = AddressFnc.format2LineAddress(dmadd.get("address"),dmadd.get("tumbon"),dmadd.get("zipCode"));
                       insName = DMUtility.preNameFormat(dmapp.get("preName"))+dmapp.get("firstName")+" "+ dmapp.get("lastName");
                       premium = dmapp.get("riderPremium");
                } else { 
                	throw new RteException("Address not found in dmaddress"+yymm+" applicationNo="+appno,9); 
                }    
		   }    
	         rec.set("policyNo",dmapp.get("policyNo"));
	         rec.set("insuredName",insName);
	         rec.set("address1",addr[0]);
	         rec.set("address2",addr[1]);
	         // premium and totalPremium start equal; totalPremium may be replaced just below.
	         rec.set("premium",premium);
	         rec.set("totalPremium",premium);
	         String planCode = dmapp.get("planCode"); 
	         // Mode 0 replaces totalPremium with riderPremium through M.multiply with 0002. Mode 1
	         // does so with 0012, but only when the plan's second character is B or C (e.g. DB,
	         // DC); DE or DF in mode 1 keep the premium from above. Both results go through
	         // M.setlen with 9, the width of totalPremium.
	         if (dmapp.get("mode").charAt(0)=='0') {
	             rec.set("totalPremium",M.setlen(M.multiply(dmapp.get("riderPremium"),"0002",0),9));
	         } else if ((dmapp.get("mode").charAt(0)=='1') && 
	                     ((planCode.charAt(1)=='B')||(planCode.charAt(1)=='C'))){
	             rec.set("totalPremium",M.setlen(M.multiply(dmapp.get("riderPremium"),"0012",0),9));
	         }

	         rec.set("idNo",dmapp.get("idNo"));
	         rec.set("occupation",dmapp.get("occupation"));
	         // insuredAge is read from the application here, whereas the renewal overload computes
	         // it from the birth date.
	         rec.set("insuredAge",dmapp.get("insuredAge"));
             String[] ben = {"",""};
	         ben = getBeneficiary(yymm,appno,dmapp.get("policyNo"));
	         rec.set("beneficiary",ben[0]);                        
             rec.set("relationship",ben[1]);
             rec.set("effectiveDate",dmapp.get("effectiveDate"));
	         rec.set("policyDate",dmapp.get("effectiveDate"));
	         rec.set("payDate",dmapp.get("effectiveDate"));
	         rec.set("dueDate",M.inc(dmapp.get("effectiveDate").substring(0,4))+dmapp.get("effectiveDate").substring(4));
	         rec.set("licenseNo",dmapp.get("licenseNo"));
	         rec.set("saleName",dmapp.get("saleName"));
	         rec.set("agentCode",dmapp.get("agent"));
	         rec.set("branch",dmapp.get("branch"));   
	         rec.set("planType",dmapp.get("planType"));
	         rec.set("rpNo",dmapp.get("rpNo"));
	         rec.set("planCode",dmapp.get("planCode")); 
             rec.set("lifeSum",dmapp.get("lifeSum"));	                
             rec.set("applicationNo",appno); 
	         rec.set("yymm",yymm);        
	         rec.set("insureYear","01");
	         // insureYear and year are both fixed at 01 in this overload.
	         rec.set("year","01");
	         rec.set("creditNo",dmapp.get("creditNo"));    
		 	 rec.set("mode",dmapp.get("mode")); 
	         if (dmapp.get("spouse").charAt(0)=='Y'&&dmspo.equal(appno)){                  
		         rec.set("spouseName",DMUtility.preNameFormat(dmspo.get("preName"))+dmspo.get("firstName")+" "+dmspo.get("lastName"));
	         }
	    System.out.println("paPrinting PolicyNo:"+rec.get("policyNo")+" PlanCode:"+rec.get("planCode"));
	    dmapp.close(); 
	    dmspo.close(); 
	    dmadd.close(); 
	    dmrid.close(); 
        return rec;
    
   }
   /**
    * Flag 11. Option '1' builds one image per dmindprintq row from the row itself and the
    * application and address files of its yymm, taking the address from the master when indmast
    * has the policy. Option '2' deletes every queue row. Any other option does neither and returns
    * an empty Vector.
    */
   Vector  indPolicy(String flag, String option) throws Exception {
      Vector  vRec = new Vector(); 
      Mrecord indq,dmmast;
      Mrecord name,person,indmast; 
      int step = 0;
      indq = CFile.opens("dmindprintq@cunderwrite"); 
      dmmast = CFile.opens("dmmaster@cunderwrite"); 
      name = CFile.opens("name@mstperson");
      person = CFile.opens("person@mstperson");
      indmast =  CFile.opens("indmast@mstpolicy");       
      // st is false unless option is '1' and the queue has a first row, so an empty queue gives an
      // empty result.
      boolean st = ((option.charAt(0)=='1')&&indq.first()); 
      while (st) {  
          Record rec = new Rtemp(field,flen);
          rec.set(' ');
          String yymm = indq.get("yymm");
          // Application and address files are opened inside the loop because each queue row
          // carries its own yymm.
          Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite"); 
          Mrecord dmadd = CFile.opens("dmaddress"+yymm+"@cunderwrite"); 
          // A missing application throws RteException code 9, and the rows collected so far are
          // not returned.
          if(!dmapp.equal(indq.get("applicationNo"))) { 
              throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication"+yymm),9);
          }
          rec.set("policyNo",indq.get("policyNo"));  
          // The insured name comes from the queue row, not from the application or master.
          rec.set("insuredName",DMUtility.preNameFormat(indq.get("preName"))+indq.get("firstName")+" "+indq.get("lastName"));
		  System.out.println("PrintIND---------insuredName:"+rec.get("insuredName"));
          // The address is read from the application's dmadd record. It is replaced below when the
          // policy exists in indmast.
          String[] address = {"",""};
          if (dmadd.equal(indq.get("applicationNo")+"1"))
              address = AddressFnc.format2LineAddress(dmadd.get("address"),dmadd.get("tumbon"),dmadd.get("zipCode"));
          rec.set("address1",address[0]);
          rec.set("address2",address[1]);
          System.out.println("PrintIND---------address 1:"+address[0]);
          System.out.println("PrintIND---------address 2:"+address[1]);
          rec.set("idNo",dmapp.get("idNo"));
          rec.set("premium",indq.get("premium"));
          // totalPremium combines the queue's premium and firstPay through M.multiply, then
          // M.setlen with 9, the width of totalPremium.
          rec.set("totalPremium",M.setlen(M.multiply(indq.get("premium"),indq.get("firstPay"),0),9));
		  System.out.println("PrintIND---------totalPremium:"+rec.get("totalPremium"));
          rec.set("occupation",dmapp.get("occupation"));
          rec.set("insuredAge",dmapp.get("insuredAge"));
          rec.set("effectiveDate",dmapp.get("effectiveDate"));
          rec.set("policyDate",dmapp.get("effectiveDate"));
	      // payDate and dueDate come from the application's policyDate and dueDate, not from
	      // effectiveDate as in the PA paths.
	      rec.set("payDate",dmapp.get("policyDate"));
          rec.set("dueDate",dmapp.get("dueDate"));
          rec.set("licenseNo",dmapp.get("licenseNo"));
          rec.set("saleName",dmapp.get("saleName"));
          rec.set("agentCode",dmapp.get("agent"));
          rec.set("branch",dmapp.get("branch"));   
          rec.set("planType",dmapp.get("planType"));
          rec.set("rpNo",dmapp.get("rpNo"));
          rec.set("planCode",dmapp.get("planCode")); 
          rec.set("applicationNo",dmapp.get("applicationNo")); 
 	      rec.set("mode",dmapp.get("mode")); 
          rec.set("lifeSum",dmapp.get("lifeSum"));	               
          rec.set("yymm",yymm);           
          rec.set("insureYear","01");        
          rec.set("year","1");         
          rec.set("creditNo",dmapp.get("creditNo"));                         
          String[] ben = {"",""};
 		  System.out.println("PrintIND---------before getBeneficiary");
          ben = getBeneficiary(yymm,dmapp.get("applicationNo"),dmapp.get("policyNo"));
	 	  System.out.println("PrintIND---------beneficiary:"+ ben[0] + " " + ben[1]);
          rec.set("beneficiary",ben[0]);                        
          rec.set("relationship",ben[1]);      
          rec.set("firstPay",indq.get("firstPay"));
          if(indmast.equal(indq.get("policyNo"))) { 
        	address = DMUtility.getMasterAddress2Line(indmast.get("policyNo"));  // address from the master record takes precedence when the policy exists
         	rec.set("address1",address[0]);
         	rec.set("address2",address[1]);
         	// When indmast holds the policy, its nameID must resolve through name to person or the
         	// call throws RteException code 9; the looked-up name itself is not copied into the
         	// record.
         	if(!name.equal(indmast.get("nameID"))||!person.equal(name.get("personID"))) {
		        throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ")+indmast.get("policyNo")+M.stou(" นี้ในแฟ้มข้อมูล บุคคล"),9);
         	}
          }
         vRec.addElement(rec.getBytes());
         dmapp.close();
	     dmadd.close();         	
         st = indq.next(); 
      }
      // Each delete is followed by first(), so the loop runs until the queue is empty;
      // cashValueInd's cleanup empties the same dmindprintq file.
      st = ((option.charAt(0)=='2')&&indq.first()); 
      while (st) {
	     indq.delete(); 
         st = indq.first(); 
      }  
      return vRec;
   }
   /**
    * Returns {names, relations} for a policy. Beneficiaries come first from beneficiary@mstperson,
    * keyed by policy type and policyNo; dmbeneficiary for yymm, keyed by application number, is
    * read only when the first file has none.
    */
   String[] getBeneficiary(String yymm,String appno,String policyNo) throws Exception {
       String[] benef = {"",""}; 
       String benT,relT; 
       int idx = 0; 
       String policyType = appno.substring(0,1); 
       if (policyType.charAt(0)!='I') {
           policyType = "O"; 
       }   
       boolean status; 
       Mrecord dmbef; 
       dmbef = Masic.opens("beneficiary@mstperson"); 
       // The start is positioned with equalGreat on policyType+policyNo. Reading goes on only
       // while the row's policyType matches and the M.match check with 8 on policyNo holds, so the
       // first row of another policy ends the loop.
       status = (dmbef.equalGreat(policyType+policyNo)&&
                 dmbef.get("policyType").charAt(0)==policyType.charAt(0)&&
                 M.match(8,dmbef.get("policyNo"),0,policyNo,0)); 
       while (status) {
           benT = DMUtility.preNameFormat(dmbef.get("preName"))+dmbef.get("firstName")+" "+dmbef.get("lastName");
           relT = RelationshipCode.getRelationshipName(dmbef.get("relationshipCode"));
           // The first beneficiary sets both slots. Later ones append ", name" to slot 0 and add
           // their relation after the M.stou separator, but only if it is non-blank and its text
           // is not already in slot 1. E.g. two beneficiaries with the same relation give "N1, N2"
           // and that relation once.
           if (idx==0) { 
	           benef[0] = benT;
               if ((relT.trim().length()>0)&&(benef[1].indexOf(relT)<0))  {
                   benef[1] = relT;   
               }
           } else {  // more than 1 beneficiary    
	           benef[0] += ", "+benT;  // separated by comma
               if ((relT.trim().length()>0)&&(benef[1].indexOf(relT)<0))  {
                   benef[1] +=M.stou("และ")+relT;   
               }
           }
           status = ( dmbef.next()&& 
                    dmbef.get("policyType").charAt(0)==policyType.charAt(0)&&
                    M.match(8,dmbef.get("policyNo"),0,policyNo,0)); 
           idx++; 
       }
       dmbef.close();    
	   System.out.println("------ben[0]:"+benef[0]+" relation:"+benef[1]);
       // idx counts matches, so any master beneficiary skips the application file; otherwise idx
       // is still 0 and the fallback loop starts with empty slots.
       if (idx> 0) {
           return benef;
       }   
       dmbef = CFile.opens("dmbeneficiary"+yymm+"@cunderwrite");
       // Fallback rows are read while the M.match check with 6 on applicationNo still holds
       // against appno.
       status = (dmbef.equalGreat(appno)&&M.match(6,dmbef.get("applicationNo"),0,appno,0)); 
       while (status) {
           benT = DMUtility.preNameFormat(dmbef.get("preName"))+dmbef.get("firstName")+" "+dmbef.get("lastName");
           relT = RelationshipCode.getRelationshipName(dmbef.get("relationshipCode"));
           if (idx==0) { 
               benef[0] = benT;
               if ((relT.trim().length()>0)&&(benef[1].indexOf(relT)<0))  {
               		benef[1] = relT;   
               }
           } else {  // more than 1 beneficiary    
               benef[0] += ", "+benT;  // separated by comma
               if ((relT.trim().length()>0)&&(benef[1].indexOf(relT)<0))  {
                   benef[1] +=M.stou("และ")+relT;   
               }
           }

           status = ( dmbef.next()&& M.match(6,dmbef.get("applicationNo"),0,appno,0)); 
           idx++; 
       }
       dmbef.close();    

       // With no match in either file, the array still holds the two empty strings it started
       // with.
       return benef;
   }

}
