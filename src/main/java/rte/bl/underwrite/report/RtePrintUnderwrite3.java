/*
 * Builds an underwriter workload report for a requested YYYYMM month and the earlier months of the
 * same year, and writes the rows into a temp file named rptcunw. makeReport reads the server,
 * output file name and month from its arguments. search walks each month's daily file backwards
 * from the requested month and keeps per-employee case counts in tmp1 (requested month only) and
 * tmp2 (every month walked). Both are then merged into tmp3, where addDetail adds claim counts
 * from unwmisclaim, and tmp3 is split into per-section blocks in temp. The fields are shared
 * between these steps, so startSearch must run before makeReport reads temp.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.TempFile;
import utility.underwrite.MiscFnc;

public class RtePrintUnderwrite3  implements UnwRpt{
		/**
		 * Final report file; search creates it only near its end, so it stays null until search
		 * has run.
		 */
		TempMasicFile temp;
		/**
		 * tmp1 and tmp2 hold one row per employee for the first month and for all months; tmp3
		 * merges them, and tmpView is rebuilt for each section block.
		 */
		TempFile tmp1,tmp2,tmp3,tmpView;
      /**
       * Cursors shared between search and addDetail; over2year reads claim, so addDetail must have
       * positioned it first.
       */
      Mrecord daily,appln,app,emp,claim;
      String yymm ;
      /**
       * Starts false and is set true by previousYYYYMM, so only records from the first month
       * walked, the requested one, reach tmp1.
       */
      boolean chkMM = false;
      String[] field1 = {"section","employeeNo","empName","policyNo","policyType","underwriter","effectiveDate",
             				"caseOrd1","caseInd1","position"};
       String[] field2 = {"section","employeeNo","empName","policyNo","policyType","underwriter","effectiveDate",
        						"caseOrd2","caseInd2","position"};
       /**
        * Widths pair up by index with field1 and field2, so a new field needs a width at the same
        * position.
        */
       int[] length1 = {4,   7   , 70,    8   ,    1    ,  7    ,  8	,     6  ,   6  ,2};
       int[] length2 = {4,   7   , 70,    8   ,    1    ,  7    ,  8	,     6  ,   6  ,2};
       String[] key1 = {"employeeNo"};
       String[] key2 = {"employeeNo"};
       String[] field3 = {"empName","empNo","section",
       						"caseOrd1","pay1","wash1","wash2","caseInd1","pay2","wash3",
       						"caseOrd2","pay3","wash4","wash5","caseInd2","pay4","wash6","position"};
       String[] field4 = {"empName","empNo",
       						"caseOrd1","pay1","wash1","wash2","caseInd1","pay2","wash3",
       						"caseOrd2","pay3","wash4","wash5","caseInd2","pay4","wash6","position"};
       int[] length3 = {70,7, 4,   6   , 4  , 4  , 4 	  , 6    , 4   , 4   ,
       								6   , 4    , 4    , 4    , 6    , 4    , 4  ,2};
		 String[] key3 = {"empNo"};
 		int[] length4 = {70, 7,  6   , 4   , 4  , 4 	  , 6    , 4   , 4   ,
       								6   , 4    , 4    , 4    , 6    , 4    , 4  ,2};
       	String[] key4 = {"empNo"};
        /**
         * Orders each section view by position first and then by employee number.
         */
        String[] key5 = {"position","empNo"};
        

/* Overriding  makeReport method*/
		public void makeReport(String[] arg) throws Exception{
			
			System.out.println("== RtePrintUnderwrite3 ==");
         System.out.println("args length = " + arg.length);              
            // arg must hold at least three entries: server, output file name and the YYYYMM month
            // passed to startSearch.
            String appserv  = arg[0];
            String filename = arg[1];
            System.out.println("appserv  = " + appserv);              
            System.out.println("filename = " + filename);
            startSearch(arg[2]);
            // An empty temp file sets status 2 and ends the run.
            if(temp.fileSize()==0){
            	RteRpt.insertReportStatus(appserv, filename, 2);
            	return;
              
            }
            System.out.println("size -->"+temp.fileSize());
            RteRpt.recToTemp(temp,filename);
               System.out.println("write record -------complete--------");
               RteRpt.insertReportStatus(appserv,filename,1);
               System.out.println("write report status --------complete---------");
         }
//===========================================================
		private void startSearch(String yy) throws Exception{
			yymm = yy;
			// Both temp files are keyed on employeeNo, so equal() finds an employee's running row
			// to update instead of adding a duplicate.
			tmp1 = new TempFile(field1,length1);
			tmp1.setNoOfKey(1);
			tmp1.setKey(0,key1);
			tmp2 = new TempFile(field2,length2);
			tmp2.setNoOfKey(1);
			tmp2.setKey(0,key2);
			search(yymm);
				
		}
//===========================================================
		public void search(String str) throws Exception{
			System.out.println("---------- print preunderwrite  ----------");
			String sum1 ="0";
			String sumYear="0",sumMonth="0";
			String[] sumU = {"0","0","0","0","0","0","0"};
			String[] sumTotal = {"0","0","0","0","0","0","0"};
			int k=0 ;
			System.out.println("---------- search ----------");
			System.out.println("input = " + str) ;
			String strDate = str;
			emp = Masic.opens("employee@cunderwrite");
			// Runs once per month from January to the requested month: for "202405" the month part
			// is 5, so the loop visits 202405, 202404, 202403, 202402 and 202401.
			for(int ii=0 ; ii < M.ctoi(str.substring(4,6)) ; ii++){
					daily = Masic.opens("daily"+strDate+"@cunderwrite");
					for(boolean found=daily.first() ; found ; found=daily.next()){
						  // Skips daily rows with a blank attachment or a yymm not above "0000";
						  // the row's own yymm picks which appln file holds the application.
						  if(daily.get("attachment").trim().length()== 0) continue;
						  String yymm = daily.get("yymm");
						  if(M.cmps(yymm,"0000")<=0) continue;
						  String aplnNo = daily.get("applicationNo");
						  appln = Masic.opens("appln"+yymm+"@cunderwrite");
						  // Counts the row only if the application exists and its underwriter is
						  // found in the employee file; this leaves emp positioned on that
						  // underwriter for the reads below.
						  if(!appln.equal(aplnNo) || !emp.equal(appln.get("underwriter"))) continue;
						  String sectionNo = MiscFnc.toUnderwrite(emp.get("section"));
						  // tmp1 only collects the first (requested) month
						  if(!chkMM) {
						  	boolean isFound = tmp1.equal(emp.get("employeeNo"));
						  	if(!isFound){ 
						  		tmp1.newRecord();
						  		// A new row is zero-filled so its counters start at 0 before
						  		// M.inc; an existing row keeps its counters, and only its
						  		// descriptive fields are overwritten with the latest daily record.
						  		tmp1.initRecord('0');
						  		tmp1.set("employeeNo",emp.get("employeeNo"));
						  	}
						  	
						  
						  	tmp1.set("section",sectionNo);
						  	tmp1.set("empName",emp.get("firstName")+" "+emp.get("lastName"));
						  	tmp1.set("position",emp.get("position"));
						  	tmp1.set("policyNo", daily.get("policyNo"));
						    	tmp1.set("policyType", daily.get("policyType"));
						    	tmp1.set("underwriter", appln.get("underwriter"));
						    	tmp1.set("effectiveDate", appln.get("effectiveDate"));
						    	String pType =  daily.get("policyType") ;
						    	// Type "O" adds to caseOrd1 and "I" to caseInd1; any other type
						    	// updates the row without counting.
						    	if(pType.equals("O")) tmp1.set("caseOrd1", M.inc(tmp1.get("caseOrd1")));
						    	else if(pType.equals("I")) tmp1.set("caseInd1",M.inc(tmp1.get("caseInd1")));
						  	if(!isFound) tmp1.add();
						  	else tmp1.update();
						  }
					    boolean isFound = tmp2.equal(emp.get("employeeNo"));
					    if(!isFound){ 
					    		tmp2.newRecord();
					    		tmp2.initRecord('0');
					    		tmp2.set("employeeNo",emp.get("employeeNo"));
					      }
					    
					     tmp2.set("section",sectionNo);
					     tmp2.set("empName",emp.get("firstName")+" "+emp.get("lastName"));
					    	tmp2.set("position",emp.get("position"));	
					     tmp2.set("policyNo", daily.get("policyNo"));
					     tmp2.set("policyType", daily.get("policyType"));
					     tmp2.set("underwriter", appln.get("underwriter"));
						 tmp2.set("effectiveDate", appln.get("effectiveDate"));
						 String pType =  daily.get("policyType") ;
					   	 if(pType.equals("O")) tmp2.set("caseOrd2", M.inc(tmp2.get("caseOrd2")));
					   	 else if(pType.equals("I")) tmp2.set("caseInd2",M.inc(tmp2.get("caseInd2")));
					    if(!isFound){
					      		tmp2.add();
                                              // Only an employee's first appearance in tmp2 is
                                              // counted, so sumU[n] is the number of distinct
                                              // employees seen so far in section n; the first
                                              // character of the section code picks the slot, and
                                              // codes outside 1-5 are not counted.
                                              char sectionno = sectionNo.charAt(0);
                                              switch(sectionno){
                                                  case '1': sumU[1] = M.setlen(M.inc(sumU[1]),2); break;
                                                  case '2': sumU[2] = M.setlen(M.inc(sumU[2]),2); break;
                                                  case '3': sumU[3] = M.setlen(M.inc(sumU[3]),2); break;
                                                  case '4': sumU[4] = M.setlen(M.inc(sumU[4]),2); break;
                                                  case '5': sumU[5] = M.setlen(M.inc(sumU[5]),2);
                                              }
					     }
					     else tmp2.update();
		      // k counts accepted daily records and is not reset between months.
		      k++;
					}
         // Stepping back a month also sets chkMM, which closes tmp1 for the remaining iterations.
         strDate = previousYYYYMM(strDate);
	      sumYear = M.addnum(sumYear, M.itoc(k));
          sumMonth = M.itoc(ii+1);
          // Each month adds the current running sumU counts into sumTotal, so an employee first
          // seen in month one is added again for every later month walked.
          sumTotal[1] = M.addnum(sumTotal[1], sumU[1]);
          sumTotal[2] = M.addnum(sumTotal[2], sumU[2]);
          sumTotal[3] = M.addnum(sumTotal[3], sumU[3]);
          sumTotal[4] = M.addnum(sumTotal[4], sumU[4]);
          sumTotal[5] = M.addnum(sumTotal[5], sumU[5]);
          
				System.out.println("YYYYMM = " + strDate);
			}
       M.divide(sumYear,sumMonth,2);
			System.out.println("------------- add tmp1");
			tmp3 = new TempFile(field3,length3);
			tmp3.setNoOfKey(1);
			tmp3.setKey(0,key3);
			tmp3.newRecord();
			tmp3.initRecord('0');
			int no=0 ;
			 System.out.println("tmp1---------------------------") ;
			 System.out.println("sumSection 1 = " + sumU[1]);
			 System.out.println("sumSection 2 = " + sumU[2]);
			 System.out.println("sumSection 3 = " + sumU[3]);
			 System.out.println("sumSection 4 = " + sumU[4]);
			 System.out.println("sumSection 5 = " + sumU[5]);
			for(boolean tm1=tmp1.first() ; tm1 ; tm1=tmp1.next()){
			          // On a miss a zeroed tmp3 row is started; addDetail below adds its claim
			          // counts to whichever tmp3 row is current, so it must be called after this
			          // positioning and before add or update.
			          boolean s1= tmp3.equal(tmp1.get("employeeNo"));
				   if(!s1){
				    	tmp3.newRecord();
				    	tmp3.initRecord('0');
				    	tmp3.set("empNo",tmp1.get("employeeNo"));
				   }
				   tmp3.set("empName",tmp1.get("empName"));
				   tmp3.set("position",tmp1.get("position"));
				   tmp3.set("section",tmp1.get("section"));
				   tmp3.set("caseOrd1",tmp1.get("caseOrd1"));
				   tmp3.set("caseInd1",tmp1.get("caseInd1"));
				   addDetail("1",tmp1.get("underwriter"),tmp1.get("policyNo"),str);
				   if(!s1){
			    	tmp3.add();
				    // no counts employees active in the requested month and later fills n1 on
				    // every report row.
				    no++;
					  }else{
						tmp3.update();
					  }
			}
			System.out.println("tmp2---------------------------") ;
			
			// Merges all-month counts into the same rows; employees present only in earlier months
			// get new rows here without raising no.
			for(boolean tm2=tmp2.first() ; tm2 ; tm2=tmp2.next()){
				   boolean s2 = tmp3.equal(tmp2.get("employeeNo"));
						if(!s2){
							tmp3.newRecord();
							tmp3.initRecord('0');
							tmp3.set("empNo",tmp2.get("employeeNo"));
						}
						tmp3.set("empName",tmp2.get("empName"));
						tmp3.set("position",tmp2.get("position"));
						tmp3.set("section",tmp2.get("section"));
			    	 	tmp3.set("caseOrd2",tmp2.get("caseOrd2"));
			    	 	tmp3.set("caseInd2",tmp2.get("caseInd2"));
				 addDetail("2",tmp2.get("underwriter"),tmp2.get("policyNo"),str);
				if(!s2)tmp3.add();
					else tmp3.update();
			}
		   String[] sumzero = {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
		  // Slots 1-5 hold the section totals; slot 6 collects their sum and feeds the
		  // all-sections block.
		  for(int l1 = 1 ; l1 < 6 ; l1 ++){
			  sum1 = M.addnum(sum1, sumTotal[l1]);
			  sumTotal[6] = M.addnum(sumTotal[6], sumTotal[l1]);
		  }
		  // average per month
		  sum1 = M.divide(sum1, str.substring(4, 6) , 2);

		  String[] field7 = {"empName","empNo",
       						"caseOrd1","pay1","wash1","wash2","caseInd1","pay2","wash3",
       						"caseOrd2","pay3","wash4","wash5","caseInd2","pay4","wash6","position","n1","n5","sumP"};
       		int[] length7 = {70, 7,  6   , 4   , 4  , 4 	  , 6    , 4   , 4   ,
       								6   , 4    , 4    , 4    , 6    , 4    , 4  ,2,4,5,9};
		// Report rows carry the tmp3 counters plus n1, n5 (the monthly average in sum1) and sumP
		// (the block's section total).
		temp = new TempMasicFile("rptcunw",field7,length7);
     	System.out.println("build tmp file -----------");
       	temp.keyField(true,true,new String[]{"plan"});
       	temp.buildTemp();
       	temp.set('0');
       	System.out.println("start search to tmp");
       	// sections 1-5, then 6 for all sections
       	for(int count=1 ; count < 7 ; count ++){
       		// A new tmpView per block drops the previous section's rows, and its key5 key orders
       		// them by position and then employee number.
       		tmpView = new TempFile(field4,length4);
		   	tmpView.setNoOfKey(1);
		   	tmpView.setKey(0,key5);
		   	tmpView.newRecord();
		   	tmpView.initRecord('0');
			for(boolean n=tmp3.first(); n ; n=tmp3.next()){
				// Blocks 1-5 take only rows whose section equals the block number, and block 6
				// takes every row; tmpView has no section field, so the section shows only through
				// which block a row lands in.
				if((M.cmps(tmp3.get("section"),M.itoc(count))!=0)&&(count!=6))continue;
				tmpView.set("empNo",tmp3.get("empNo"));
				tmpView.set("empName",tmp3.get("empName"));
				tmpView.set("position",tmp3.get("position"));
				tmpView.set("caseOrd1",tmp3.get("caseOrd1"));
		   		tmpView.set("pay1",tmp3.get("pay1"));
		   		tmpView.set("wash1",tmp3.get("wash1"));
		   		tmpView.set("wash2",tmp3.get("wash2"));
		   		tmpView.set("caseInd1",tmp3.get("caseInd1"));
		   		tmpView.set("pay2",tmp3.get("pay2"));
		   		tmpView.set("wash3",tmp3.get("wash3"));
		   		tmpView.set("caseOrd2",tmp3.get("caseOrd2"));
		   		tmpView.set("pay3",tmp3.get("pay3"));
		   		tmpView.set("wash4",tmp3.get("wash4"));
		   		tmpView.set("wash5",tmp3.get("wash5"));
		   		tmpView.set("caseInd2",tmp3.get("caseInd2"));
		   		tmpView.set("pay4",tmp3.get("pay4"));
		   		tmpView.set("wash6",tmp3.get("wash6"));
		   		tmpView.add();
			}//for tmp3 first section
		   	for(boolean n2=tmpView.first(); n2 ; n2=tmpView.next()){
		   		for(int count2=0 ; count2 < field4.length ; count2++){
		   			// Copies each field4 column by name, so field7 must keep every field4 name.
		   			temp.set(field4[count2],tmpView.get(field4[count2]));
		    	}
		   		temp.set("n1",M.itoc(no));
            	temp.set("n5",sum1);
                // section total
            	temp.set("sumP",sumTotal[count]);
            	temp.insert();
           }
		   		// end-of-section row
		   		temp.set("empNo", "9999999");
         // Only empNo is overwritten before this insert, and the marker row is written even when
         // the block had no rows.
         temp.insert();
		  }//for view first section
			System.out.println("-------------------------------------------------------");
	}// method search
//===========================================================
	 public void addDetail(String s1,String se,String se1,String str){
	    	// Adds claim counts for one underwriter to the current tmp3 row: s1 "1" fills the
	    	// requested-month columns and any other value fills the all-month columns. Reading
	    	// starts at the first claim key not below se and stops at the first claim with a
	    	// different underwriter.
	    	claim = Masic.opens("unwmisclaim@cunderwrite");
	    	for(boolean s2= claim.equalGreat(se) ; s2 ; s2 = claim.next()){
		      if(!claim.get("underwriter").equals(se)) break;
		    	// app is positioned by policy number on its key 1, but the counting below reads
		    	// only claim fields.
		    	app = Masic.opens("appln"+claim.get("yymm")+"@cunderwrite");
		      app.start(1);
		      app.equal(se1);
		    			// Only claims voided in the YYYYMM given by str are counted, in both
		    			// passes.
		    			if(M.cmps(claim.get("voidDate").substring(0,6),str.substring(0,6)) == 0){
		    		if(M.cmps(s1,"1")==0){
		    				if(claim.get("policyType").equals("O")){
		    					if(claim.get("reason").equals("01")){
		    						if(M.cmps(claim.get("result"),"01")==0)tmp3.set("pay1",M.inc(tmp3.get("pay1")));
		    										if(M.cmps(claim.get("result"),"02")==0)
		    											tmp3.set("wash1",M.inc(tmp3.get("wash1")));
		    					}else{
		    						tmp3.set("wash2",M.inc(tmp3.get("wash2")));
		    					}
		    				}else if(claim.get("policyType").equals("I")){
		    					tmp3.set("pay2",M.inc(tmp3.get("pay2")));
		    					tmp3.set("wash3",M.inc(tmp3.get("wash3")));
		    				}		    				
		    				}else{
		    					if(claim.get("policyType").equals("O")){
		    					if(claim.get("reason").equals("01")){
		    						// Unlike pass 1, any result other than "01" counts into wash4
		    						// here.
		    						if(claim.get("result").equals("01"))	tmp3.set("pay3",M.inc(tmp3.get("pay3")));
		    						else tmp3.set("wash4",M.inc(tmp3.get("wash4")));
		    					}else{
		    						tmp3.set("wash5",M.inc(tmp3.get("wash5")));
		    					}
		    				}else if(claim.get("policyType").equals("I")){
		    						tmp3.set("pay4",M.inc(tmp3.get("pay4")));
		    						tmp3.set("wash6",M.inc(tmp3.get("wash6")));
		    				}
		    				}
		    			   }//if void for this Month
	    	}//for next under
	}
	/**
	 * Reads the voidDate of claim's current record, so claim must already be positioned; str is
	 * YYYYMMDD. Returns true when the void year minus str's year compares below "2" by M.cmps, and
	 * at exactly "2" decides by comparing str's month, and then its day, with voidDate characters
	 * 5-6.
	 */
	public boolean over2year(String str){
		String yearMonth = M.subnum(claim.get("voidDate").substring(0,4),str.substring(0,4));
		String getMonth = str.substring(4,6);
		String getDate = str.substring(6,8);
		String ty = claim.get("voidDate").substring(0,4);
		if(M.cmps(yearMonth,"2")<0)return true;
		else if(M.cmps(yearMonth,"2")==0){
			if(M.cmps(getMonth,claim.get("voidDate").substring(4,6))<0)return true;
			else if(M.cmps(claim.get("voidDate").substring(4,6),getMonth)==0){
				if(M.cmps(getDate,claim.get("voidDate").substring(4,6))<=0)return true;
				else return false;
			}else return false;
		}else return false;
	}
	/**
	 * Steps a YYYYMM string back one month, as "202405" to "202404"; when the decremented month
	 * reads "00", as from "202401", it returns December of the year before, "202312". It also sets
	 * chkMM, which search depends on.
	 */
	public String previousYYYYMM(String strYYYYMM){
		chkMM = true;
	    String newYYYY = "";
	    String strMM = "";
	    String YYYY = "";

	    strMM = strYYYYMM.substring(4);
	    YYYY = strYYYYMM.substring(0, 4);
	    newYYYY = YYYY;
	    strMM = M.dec(strMM);
	    if(strMM.compareTo("00") == 0){
	    	strMM = "12";
	    	newYYYY = M.dec(YYYY);
	    }
	    System.out.println("previous = " + newYYYY + strMM);
	    return newYYYY+strMM ;
	}
}
