/*
 * Builds, for each sales identifier given to execute, a list of that seller's recent new-business
 * cases. Each case carries the insured's name, plan name, owner region branch, responsible
 * underwriter and a list of status rows. searchCb walks the branch application index and calls
 * checkStatusRegion for each case. checkStatusRegion picks rows by approve location and
 * application status, passing refused cases to getStatusR and N or U cases to
 * getStatusProcessList, which read the monthly job and yearly ubook files. The record fields are
 * shared between methods, and rf must stay on the refuse record that checkStatusRegion matched
 * until getStatusR reads its cancel date.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.List;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

/**
 * The date fields are computed once, when the instance is built, so an instance kept past midnight
 * keeps comparing against its construction day. The record handles live on the instance and are
 * reused across calls.
 */
public class SearchNewCaseCaPh2 implements Task{
		/**
		 * Holds the plan of the case being built; it is overwritten for every case and read only
		 * for its name.
		 */
		TLPlan pc = null ;
		
		String  dateBack    = M.nextdate(M.sysdate(),-30) ;
		String  dateBackSub = dateBack.substring(0,6) ;
		/**
		 * dateBackBack is 365 days before the system date. searchCb appends it to the start key,
		 * so the scan begins at cases from about a year back; dateBack and its six-character
		 * prefix are the 30-day counterpart.
		 */
		String  dateBackBack = M.nextdate(M.sysdate(),-365) ;
		String  dateBackBackSub = dateBackBack.substring(0,6) ;
		String sysDate   = M.sysdate() ;
		/**
		 * currentDate is what every "is today later than" test in the status methods converts with
		 * M.ctoi.
		 */
		String  currentDate = DateInfo.sysDate();
		/**
		 * rf is opened per case in checkStatusRegion and read later by getStatusR, so its position
		 * carries state between those two methods; appln, job and book1 are opened and closed
		 * within single method calls.
		 */
		Mrecord  nb,rf,appln,book1,job;
		/**
		 * Treats input as a list of sales identifiers and returns status 0 with a list holding one
		 * case list per identifier, in input order. An empty input gives an empty list with status
		 * 0. Any exception for any identifier discards the whole batch and returns status -1 with
		 * "Error" and the message. That includes a ClassCastException for non-list input or a
		 * StringIndexOutOfBoundsException from a short date or yymm.
		 */
		public Result execute(Object input) {
			
			String salesId 	    = "0";
			String str_premium  = "";
	    	String str_totalAmt = "";
			ArrayList policyAll = new ArrayList();
			try
	         {     
				 // The unchecked cast accepts any ArrayList, and each element is used as a sales
				 // identifier key.
				 List<String> in = (ArrayList)input;
				 for(int i=0;i<in.size() ;i++)
				 {
					 // Each entry is searchCb's list for one seller, which is empty when the
					 // seller has no case in the window.
					 policyAll.add(searchCb(in.get(i)));
				 }
				 System.out.println(" show result salesID =" + str_premium );
			}
			catch(Exception ex)
			{
			  // Because of string concatenation, a null exception message yields "Errornull".
			  return new Result("Error"+ex.getMessage(),-1);
			}
			
		  return  new Result(policyAll,0);
		}	
		
	    /**
	     * Scans nbapplication@cbranch on index 2 from key salesId + "N" + the year-back date and
	     * returns one 15-element list per case read. Entries 0 to 13 are: temp policy number, temp
	     * RP number, pay date, sales id, prename abbreviation, first name, last name, plan name,
	     * owner region branch name, underwriter name, underwriter phone, person id, plan code and
	     * approve location. Entry 14 is the status row list from checkStatusRegion.
	     */
	    public ArrayList searchCb(String salesId ){
	    	
	    	ArrayList policyList = new ArrayList() ,list;
	    	
	    	M.ctoi(dateBackSub); 
	    	M.ctoi(dateBack);
	    	// Today becomes an integer through M.ctoi, and each payDate is converted the same way
	    	// so the two compare numerically.
	    	int currentCurrency =  M.ctoi(DateInfo.sysDate());  
	    	M.ctoi(dateBackBack);
	    	Mrecord nbApp = Masic.opens("nbapplication@cbranch");
	    	// Index 2 is selected before equalGreat, so the composite key built below is matched
	    	// against that index.
	    	nbApp.start(2);
	    	Mrecord person = Masic.opens("person@sales");
	    	
            // For example, salesId "0000008338" gives a key made of that id, then "N", then the
            // year-back date. equalGreat then lands on the first record at or after that point.
            String searchCase=salesId+"N"+dateBackBack
	    	 ,tempPolicyNo,tempRpNo,payDate,planCode ,caseOwnerBranch,yymm,
	    	 applicationNo,appStatus,per_id=""
	    	,policyNo,approve,policyDate,ownerBranch ;
	    	System.out.println("key start 2  search date == " + searchCase);
	    	System.out.println("show date currency ==" + dateBackSub);
	    	// The loop runs while positioning succeeds and the record's salesID still equals the
	    	// requested id. Once the index moves to another seller the scan ends.
	    	for(boolean found = nbApp.equalGreat(searchCase);found & salesId.compareTo(nbApp.get("salesID"))==0;found = nbApp.next()){
	    		System.out.println("ok loop 1");
	    		payDate = nbApp.get("payDate");
	    		System.out.println("show payDate loop 1 == " + payDate+" < " +currentCurrency);
	    		// cases are read only up to today
	    		if(M.ctoi(payDate) >= currentCurrency  ){	        
	    			System.out.println("else data == " + payDate);
	    			break ;
	    		}
	    		System.out.println("ok loop 2");
	    			tempPolicyNo    =  nbApp.get("tempPolicyNo");
	    			tempRpNo        =  nbApp.get("tempRpNo"); 
	    			payDate     	=  nbApp.get("payDate"); 
	    			
	    			// Reassigning from the record keeps the same value, because the loop condition
	    			// already required it to be equal.
	    			salesId         =  nbApp.get("salesID");
	    			
	    			// A seller with no person record gets an empty person id rather than the
	    			// previous case's value.
	    			if(person.equal(salesId)){
	    				per_id = person.get("personID");
			    	}else per_id = "";
	    			
	    			planCode        =  nbApp.get("planCode"); 
		    	    caseOwnerBranch =  nbApp.get("caseOwnerBranch"); 
		    	    yymm 			=  nbApp.get("yymm");
		    	    applicationNo   =  nbApp.get("applicationNo"); 
		    	    System.out.println("applicationNo >> "+applicationNo);
		    	    appStatus       =  nbApp.get("applicationStatus");
		    	    policyDate      =  nbApp.get("policyDate"); 
		    	    policyNo        =  nbApp.get("policyNo");
		    	    approve         =  nbApp.get("approveLocation");
		    	    System.out.println("ok loop 3" + appStatus+"   "+policyNo+"  "+yymm+"  "+approve);
		    	    
		    	    // Must run before anything else touches rf for this case. It closes the
		    	    // previous case's refuse file, reopens it, and for refused H cases leaves rf
		    	    // positioned for getStatusR.
		    	    List listStatus =checkStatusRegion(  policyNo, yymm, approve,appStatus , applicationNo,policyDate);
		    	    System.out.println("ok loop 4");
		    	    // Returns a two-element array of underwriter name and phone, both empty when
		    	    // nothing matches.
		    	    String usBra[] = searchUserBr(   yymm ,applicationNo      );
		    	    
		    	    // The plan is looked up fresh for every case, and planName comes from whatever
		    	    // PlanSpec returns for the code.
		    	    pc = PlanSpec.getPlan(planCode);
					String planName = pc.name();
					
					// The temp policy number is the key into the insured file; an unmatched key
					// yields three empty strings, so arr[0] to arr[2] always exist.
					String arr[] = searchNbInsure( tempPolicyNo );
					System.out.println("ok loop 5");
					ownerBranch = searchOwnerBr(caseOwnerBranch);
					System.out.println("121 : size of case >> "+listStatus.size());
					
					System.out.println("ok loop 6 > 1.tempPolicyNo => "+tempPolicyNo+" 2.tempRpNo => "+tempRpNo+" 3.payDate =>"+payDate+" 4.saleId =>"+salesId+" 5.prename =>"+arr[0]+" 6.firstName =>"+arr[1]+" 7.lastName =>"+arr[2]+" 8.planName =>"+planName+" 9.ownerBranch =>"+ownerBranch+" 10.nameBra =>"+usBra[0]+" 11.PhoneBra =>"+usBra[1]+" 12.perid =>"+per_id+" 13.planCode =>" + planCode+" 14.appoveLocation =>"+approve);					
					// Positions are fixed, and main reads entries 0 to 14 by these numbers, so
					// inserting a field here shifts every later entry.
					list = new ArrayList();
					list.add( 0 , tempPolicyNo );
					list.add( 1 , tempRpNo     );
					list.add( 2 , payDate      );
					list.add( 3 , salesId      );
					list.add( 4,  arr[0]       );
					list.add( 5,  arr[1]       );
					list.add( 6,  arr[2]       );
					list.add( 7,  planName     );
					list.add( 8,  ownerBranch  );
					list.add( 9,  usBra[0]     );
					list.add( 10, usBra[1]     );
					list.add( 11, per_id     );
					list.add( 12, planCode     );
					list.add( 13, approve      );					
					list.add( 14, listStatus   );
					System.out.println("check salesId = " + salesId);
                    System.out.println("check tempRpNo = " + tempRpNo);
                    System.out.println("check payDates = " + payDate);
                    System.out.println("ok loop 7 > "+policyList);
                    policyList.add(list);
                    System.out.println("ok loop 7 > "+policyList);
	    	}
	    	// rf is closed here because checkStatusRegion leaves the last case's refuse file open.
	    	// If the scan found no case, rf may still be null, hence the check.
	    	nbApp.close();
	    	person.close();
	    	if (rf != null) rf.close();
	    	return policyList;
	    }

        /**
         * Returns the status rows for one case, chosen by approve location. "P" always yields
         * exactly one row, whose message depends on whether the policy number sorts above
         * "00000000" and whether today is later than policyDate. "H" yields one fixed row for the
         * all-zero placeholder application; otherwise it yields rows chosen by application status.
         * Any other approve value yields an empty list.
         */
        List checkStatusRegion(String policy,String yymm,String approve, String status,String applicationNo, String policyDate) {
		    	
		    	// rf is reopened for every case and set to index 1. The prior handle is closed
		    	// first, so only one refuse handle is open at a time.
		    	if (rf != null) rf.close();
		    	rf     =  Masic.opens("refuse@cunderwrite");
		    	rf.start(1);
		    	
		    	System.out.println("ok checkStatusRegion appStatus >> "+status+" policyNo >>  "+policy+" yymm >> "
		    					+yymm+" approve  "+approve+" applicationNo >"+applicationNo+" "+"policyDate >"+policyDate);
		    	
		    	String lCode="";
		    	List list = new ArrayList();
		    	String l1[];
		    	
		    	if("P".equals(approve)){
		        	System.out.println("  show policy,yymm ,approve , appStatus > "+policy+" "+status); 
		    		// This is a string comparison: eight zeros, or anything that sorts at or below
		    		// it, takes the fallback row further down.
		    		if( policy.compareTo("00000000")>0){
		        		
		        		// The monthly application file name is built from yymm, so yymm "4805"
		        		// opens appln4805@cunderwrite, searched by policy number on index 1.
		        		appln              =  Masic.opens("appln"+yymm+"@cunderwrite");
		        		appln.start(1);
		        		
		        		if(appln.equal(policy)){
		        			System.out.println(" idNo show > "+appln.get("idNo")+" policyDate >> "+appln.get("policyDate") );
		        			DateInfo.nextWorkDay(appln.get("policyDate"), 1, "B"); 
		        	    	// lCode is seven "B" working days after the policy date, taken from
		        	    	// the application record when found and from the argument otherwise.
		        	    	// The result of the one-day call on the line before is dropped.
		        	    	lCode = DateInfo.nextWorkDay(appln.get("policyDate"), 7, "B");
		        		}else {
		        			DateInfo.nextWorkDay(policyDate, 1, "B"); 
		        	    	lCode = DateInfo.nextWorkDay(policyDate, 7, "B");
		        		}
		        		
		        	    appln.close();
		    			
		        		// The comparison uses the policyDate argument, not the application
		        		// record's date. With year-month-day values as formatDate expects, a
		        		// positive difference means today is later, which selects the row naming
		        		// the policy and the formatted lCode.
		        		if( M.ctoi(currentDate)-M.ctoi(policyDate) > 0   )  {
		        			// Row layout: message, detail, empty book number, empty year, and the
		        			// application status as passed in.
		        			l1 = new String[] {M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+ policy,
		        					M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+formatDate(lCode)+M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb"),
		        					"",
		        					"",  
		        					status};
		        			list.add(l1);
		        			return list;
		        		}
		            	// Reached when today is not later than policyDate; it keeps the same
		            	// single-row layout with the status last.
		            	l1 =new String[] { M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
		            			M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9"), "","",status };	   
		            	list.add(l1);
		            	return list;
		    		}
		    		// Fallback row for P cases whose policy number does not sort above eight
		    		// zeros.
		    		l1 = new String[] { M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
		    				M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9"), "","",status };	   
		    		list.add(l1);
		    		return list;
		       	}
		    	if(approve.equals("H")){
		       		
		       		// All three placeholder values must match. Status "C" with a real application
		       		// number goes on to the application lookup instead.
		       		if("000000000".equals(applicationNo) && status.equals("C") && yymm.equals("0000")){
		       			System.out.println(" into H document not arrive central");
		       			l1 = new String[] {M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a8\u00d1\u00b4\u00ca\u00e8\u00a7\u00a4\u00d3\u00a2\u00cd\u00e0\u00a2\u00e9\u00d2 \u00ca\u00b9\u00ad."),
		       					M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001"),"","",status};	   
		    			list.add(l1);
		    			return list;
		       		}
		       		System.out.println(" into H document arrive central");

		        	    // Unlike the P branch, no start call precedes equal here, so the index in
		        	    // effect after opening is used. When a record is found, its policy date
		        	    // replaces the argument for the checks below.
		        	    appln = Masic.opens("appln"+yymm+"@cunderwrite");
		        	    if(appln.equal(applicationNo)){
		        	    	System.out.println(" show idNo now >>  "+appln.get("idNo") +"  1");
		        	    	policyDate  = appln.get("policyDate") ;
		        	    }
		        	    appln.close();
		        		// P and M share the date test. let5 is the formatted date seven "H"
		        		// working days after policyDate; the one-day call before it is discarded.
		        		if(status.equals("P") || status.equals("M") ) {
		        			String let5="";
		        			formatDate(DateInfo.nextWorkDay(policyDate, 1, "H")); 
		        	    	let5 = formatDate(DateInfo.nextWorkDay(policyDate, 7, "H"));	
		        	    	System.out.println("appStatus case P or M Date compare == " +  currentDate +"-"+ policyDate     );
		        			// Same rule as the P branch: a positive difference means today is
		        			// later than policyDate, which selects the row naming the policy and
		        			// let5.
		        			if( M.ctoi(currentDate)-M.ctoi(policyDate) > 0   )  { 
		        					l1 = new String[] {M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+ policy,
		        					M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e0\u00be\u00d7\u00e8\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8")+let5+M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb"),
		        					"",
		        					"",
		        					status};
		        					list.add(l1);
		        			}else{
		        					l1 = new String[]{M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
		        					M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001"),"","",status};
			        				list.add(l1);
		        			}
		        		}else if(status.equals("R")) {
		        			// rf is positioned here on the refuse record for the application, and
		        			// getStatusR reads cancelDate from that position, so no other rf move
		        			// may come between. If no refuse record matches, the list stays empty.
		        			if(rf.equal(applicationNo)){
		            				String refuseStatus = rf.get("status");
		            				System.out.println("status Refuse >> "+refuseStatus);
		            				list = getStatusR(applicationNo,yymm,refuseStatus,status);
		        			}
		        		}else if(status.equals("N")|| status.equals("U") ){  
		        			// N and U get their rows from the job and ubook files, through
		        			// getStatusProcessList.
		        			list = getStatusProcessList(applicationNo,yymm);
		        		
		        		}else{ 
		        			// Any other application status gets the single default row.
		        			l1 = new String[]{M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
		        					M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001"),"","",status};
		        			list.add(l1);
		        		}
		        	}
		        	System.out.println("End checkStatusRegion ");
		        	return list;
		      }
		      
		 /**
		  * Looks up the insured by key in nbinsured@cbranch and returns prename abbreviation,
		  * first name and last name in that order. All three stay empty when the key is missing,
		  * so callers can always index 0 to 2.
		  */
		 public String[] searchNbInsure(String key){
				Mrecord insured   =  Masic.opens("nbinsured@cbranch");
				String prename="",firName="",lasName="";
				if(insured.equal(key)){
					prename = Prename.getAbb(insured.get("preName"));
					firName = insured.get("firstName");							   
					lasName = insured.get("lastName");    
				}
				String arr[] = {prename,firName,lasName};
				insured.close();
				return arr;
			}
		 
		/**
		 * Returns the name of the main branch of the given branch's region, or an empty string.
		 * The key must exist in both brafile and portbook. Index 1 of portbook is then scanned
		 * from the first record of that region to the first member that is flagged and also
		 * present in brafile.
		 */
		String searchOwnerBr(String key){
				Mrecord brafile   =  Masic.opens("brafile@commontable");
				Mrecord port   =  Masic.opens("portbook@cunderwrite");
			    String nameBra="";
				// The && short-circuits, so port.equal runs only after brafile has matched the
				// key.
				if(brafile.equal(key) && port.equal(key)){
					port.start(1);
					// tmp is read once and is the region value every scanned record must keep
					// matching.
					String tmp = port.get("regionCode");
					// The loop stops at the first qualifying member, or as soon as the region code
					// changes.
					for(boolean fp = port.equal(port.get("regionCode"));fp && tmp.compareTo(port.get("regionCode"))==0;fp = port.next()){
						// the region's main branch is flagged with 'Y'
						if(port.get("isRegionBranch").charAt(0) == 'Y' && brafile.equal(port.get("branch"))){
							 nameBra = brafile.get("branchName");
							 
							 break;
						 }
					}
					port.start(0);
				}
				brafile.close();
				port.close();
					
			 	return nameBra;
		}

		/**
		 * Returns the underwriter's name and phone for an application. If the application's
		 * underwriter field matches an employee, that employee is used. Otherwise a section code
		 * is derived from the application's branch and agent, and employee index 1 is searched
		 * past section + "O". Both values stay empty if M.itis rejects yymm, the application is
		 * absent, or no employee qualifies.
		 */
		String[]searchUserBr(  String yymm,String applicationNo      )  {
		    		String usName="";
			    	String usPhone="";
			    	String localUnder="";
			    	Mrecord  employee;
			    	employee = Masic.opens("employee@cunderwrite");
		    		// When M.itis(yymm,'0') is true, no monthly file is opened; the H placeholder
		    		// case with yymm "0000" arrives here too.
		    		if( ! M.itis(yymm,'0')) {
			    		Mrecord application = Masic.opens("appln"+yymm+"@cunderwrite");
				    	if(application.equal(applicationNo) ) {
				    		if(employee.equal(application.get("underwriter") ) ){
				    			  usName  = employee.get("firstName"  )  ;
				    			  usPhone = M.stou("0-2000-0002 \u00b5\u00e8\u00cd")+employee.get("extendedNo");
				    		}else{ // find the underwriter of the sales section
				    			employee.start(1);
				    			// The branch and agent give a local underwriting unit, converted
				    			// to a section code for the index 1 search.
				    			localUnder =Structure.underwriteBySalesB(application.get("branch"),application.get("agent"));
				    			localUnder = MiscFnc.toSectionCode(localUnder);
				    			// The record that great lands on is accepted only if its section
				    			// equals the computed code, which rejects a hit belonging to
				    			// another section.
				    			if(  employee.great( localUnder  +"O")){
				    			  if(employee.get("section").compareTo(localUnder)==0) {
				    			  usName = employee.get("firstName");
				    			  usPhone = M.stou("0-2000-0002 \u00b5\u00cd\u00e8")+employee.get("extendedNo");
				    			  }	
				    			}
				    			// Index 0 is set back after the section search.
				    			employee.start(0);
				    		}
				    	}
				    	application.close();
			    	}
			    	employee.close();
			    	
			    	// The order is name, then phone; searchCb stores them at entries 9 and 10.
			    	String tmp[] = {usName,usPhone};
		    		return tmp;
		 }
		/**
		 * Reorders a year-month-day string to day/month/year, so "YYYYMMDD" becomes "DD/MM/YYYY".
		 * A string shorter than six characters throws StringIndexOutOfBoundsException, which
		 * execute turns into an error result.
		 */
		String formatDate(String a){
						 String Year = a.substring(0,4);
		                 String month = a.substring(4,6);
		                 String date = a.substring(6);
		             return date+"/"+month+"/"+Year;
		    
		 }
		 /**
		  * Builds a single status row from the application's last job and its books. yymm2
		  * prefixes "25" to the first two characters of yymm, so yymm "4805" gives "2548". That
		  * value names the ubook file and fills the year column.
		  */
		 String[] getStatusProcess(String applicationNo,String yymm){
		    		String yymm2 = "25"+yymm.substring(0,2);
		    		String send_date="",processNo ="",remark="",psReceiveDate="",bookNo="" ,bookType;
		    		
		    		job            =  Masic.opens("job"+yymm+"@cunderwrite");
		    		String statusCode2 = "";
		    		String details =  M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
		    		// keeps the last job of the application
		    		for(boolean found = job.equalGreat(applicationNo); found && job.get("applicationNo").equals(applicationNo); found = job.next()) {
						processNo = job.get("processNo");
						send_date = job.get("sendDate");
						psReceiveDate = job.get("psReceiveDate");
						remark = job.get("remark");
		    		}
		    		job.close();
		    		System.out.println(" job get remark = "+ remark+" psReceiveDate = "+psReceiveDate+" processNo ="+processNo);
		    		String[] l1;
		    		// A last job step other than 10 or 11 gives the default row with an empty book
		    		// number. This includes having no job at all, which leaves processNo empty.
		    		if( !processNo.equals("10") && !processNo.equals("11")) {
		    			l1 = new String[] {M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),details,bookNo,yymm2,"N"};
		    		}else {
		    			// This is a four-character string comparison. Years below 2548 read no
		    			// ubook file and get a fixed message instead.
		    			if( yymm2.compareTo("2548")>=0) {
							book1          =  Masic.opens("ubook"+yymm2+"@cunderwrite");
							book1.start(1);
							// Each book overwrites bookNo and statusCode2, so only the last book
							// for the application reaches the row. With no books, statusCode2
							// stays empty.
							for(boolean found = book1.equal(applicationNo);found && book1.get("referenceNo").equals(applicationNo) ; found = book1.next()){
								bookType         =  book1.get("bookType");
								book1.get("receiveDate");
								bookNo         =  book1.get("bookNo");
								System.out.println("Method getStatusProcess >> referenceNo = "+applicationNo+"  bookNo = "+bookNo);
					
									// The test asks whether today is later than one working day
									// after the job's send date.
									if(M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(send_date, 1))  > 0){ 
												if( bookType.equals("02") ) {
													statusCode2  = M.stou("\u00e1\u00a8\u00e9\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(send_date);
													// The message is upgraded when the job has a receive
													// date above eight zeros and its remark begins with
													// this book number.
													if( psReceiveDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0 ) {
														statusCode2 = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
													}
												}else{ 
													statusCode2 = M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(send_date);
													if( psReceiveDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0 ) {
														statusCode2 = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
													}
												}
									}else {
												statusCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ");
									}
								}
							book1.close();
		    			}else{
		    				statusCode2 = M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4");
		    		    }
		    			// This row carries status code "N" whatever the book type.
		    			l1 = new String[] {statusCode2,details,bookNo,yymm2,"N"};
		    		}
		    	return l1;
		 }
		
       void closeFile() {
		  nb.close();
		  rf.close();
		}
		/**
		 * Runs execute for one sales identifier and prints every case and row by position. The
		 * printout shows the nesting: result list, then per-seller list, then 15-element case
		 * list, then String[5] rows at entry 14.
		 */
		public static void main(String arrstring[]){
			List a = new ArrayList();
			a.add("0000008338");
		   Result res = new SearchNewCaseCaPh2().execute(a);
		    	 if (res.status() == 0)
		         { 
		          System.out.println("get >> "+res.value());
		          List all = (ArrayList)res.value(); 
		          System.out.println("all size = "+all.size());
		          
		         for(int i=0;i<all.size();i++){
		        	 // oo is the list of cases for one seller, and root below is one case.
		        	 List oo = (ArrayList)all.get(i);		
		        	 System.out.println("root size = "+oo.size());
		        	 for(int j=0;j<oo.size();j++){
		        		 List root = (ArrayList)oo.get(j);
		        		 System.out.println("child data > "+j+" tempPolicyNo  "+root.get(0));
		        		 System.out.println("child data > "+j+" tempRpNo "+root.get(1));
		        		 System.out.println("child data > "+j+" payDates "+root.get(2));                                                       
		        		 System.out.println("child data > "+j+" saleId "+root.get(3));
		        		 System.out.println("child data > "+j+" nbInsure1 "+root.get(4));
		        		 System.out.println("child data > "+j+" nbInsure2 "+root.get(5));
		        		 System.out.println("child data > "+j+" nbInsure3 "+root.get(6));
		        		 System.out.println("child data > "+j+" planName  "+root.get(7));
		        		 System.out.println("child data > "+j+" ownerBranch "+root.get(8));
		        		 System.out.println("child data > "+j+" userBr1 "+root.get(9));
		        		 System.out.println("child data > "+j+" userBr2 "+root.get(10));
		        		 System.out.println("child data > "+j+" perId "+root.get(11));
		        		 System.out.println("child data > "+j+" planCode "+root.get(12));
		        		 System.out.println("child data > "+j+" approve "+root.get(13));
		        		 
		        		 // Entry 14 is checkStatusRegion's list, and each element is a
		        		 // five-element String array.
		        		 List dd =(ArrayList)root.get(14);
		        		 for(int k=0;k<dd.size();k++){
		        			 String[] tt = (String[])dd.get(k);
		        			 System.out.println("       detail of child data >>  "+k+" statusMsg  >> "+tt[0]);
		        			 System.out.println("       detail of child data >>  "+k+" detailMsg  >> "+tt[1]);
		        			 System.out.println("       detail of child data >>  "+k+" bookNo  >> "+tt[2]);
		        			 System.out.println("       detail of child data >>  "+k+" yymm  >> "+tt[3]);
		        			 System.out.println("       detail of child data >>  "+k+" appStatus  >> "+tt[4]);
		        		   
		        		 }
		        	 }
		         }
		         }
		}
	    	
		/**
		 * Builds status rows for a refused application; tempStatus is the refuse record's status
		 * and status is the application status passed through. First a fallback row is chosen from
		 * tempStatus and the cancel date on rf's current record, so rf must still be on the record
		 * checkStatusRegion matched. The job file then decides whether that row is returned alone
		 * or replaced by rows built from the job and ubook files.
		 */
		List getStatusR(String referenceNo,String yymm,String tempStatus,String  status){
				M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
				// foo stays 1, so each process number in the book loop below picks its first
				// message.
				int foo=1;
				
				List list = new ArrayList();
				int check = 1;
				// Same year derivation as elsewhere: yymm "4805" gives "2548", which is used for
				// the ubook file and the year column.
				String yymm2 = "25"+yymm.substring(0,2);
				System.out.println(" 624 > yymm "+yymm2);
				String spare12="", send_date="", processNo="", remark="", psReceiveDate="";
				String details;
				String[] l1;
				String statuseCode2;
			      // For A, B, C and Z, a cancel date more than one "H" working day in the past
			      // picks a status-specific message. Otherwise, and for any other tempStatus, the
			      // default message is used; every branch assigns details and l1.
			      if(tempStatus.equals("A")) {
			  		   if( M.ctoi(currentDate) -M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate") , 1, "H")) > 0   )  {
			  			   statuseCode2 = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 (\u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00c1\u00d5\u00bb\u00d1\u00ad\u00cb\u00d2\u00ca\u00d8\u00a2\u00c0\u00d2\u00be)");
			  			   details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
			  			   l1  = new String[] {statuseCode2,details,"","",status};
			  		   }else {
			  			   statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
			  			   details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
			  			   l1  = new String[] {statuseCode2,details,"","",status};
			  		   }
			      }else if(tempStatus.equals("B")) {
			    		 if( M.ctoi(currentDate) -M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate") , 1, "H")) > 0   )  {
			    			 statuseCode2 = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 (\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb)");
			    			 details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
			    			 l1  = new String[] {statuseCode2,details,"","",status};
			    		 }else{
			    			 statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
			    			 details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
			    			 l1  = new String[] {statuseCode2,details,"","",status};
				    	 }
			      }else if(tempStatus.equals("C")){
				          if( M.ctoi(currentDate) -M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate") , 1, "H")) > 0   )  {
				        	  statuseCode2  = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				        	  details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
				        	  l1  = new String[] {statuseCode2,details,"","",status};
				    	  }else {
				    		  statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
				    		  details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
				    		  l1  = new String[] {statuseCode2,details,"","",status};
				    	  }
			      }else if(tempStatus.equals("Z")){
			    	 	 if( M.ctoi(currentDate) -M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate") , 1, "H")) > 0   )  { 
			    	 	    statuseCode2 = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
			    	 	    details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
			    	 	    l1 = new String[]{statuseCode2,details,"","",status};
			    	 	 }else {
			    	 		statuseCode2=  M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
			    	 		details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
			    	 		l1 = new String[]{statuseCode2,details,"","",status};
			    	 	 }
			      }else{
			    	  statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
			    	  details = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");
			    	  l1 = new String[]{statuseCode2,details,"","",status};
			      }
			                                                                                                     
		// The job file for the month named by yymm is read from the first record at or after
		// referenceNo.
		job           =  Masic.opens("job"+yymm+"@cunderwrite");            
		
	    	// The scan keeps the last job's fields, and sets check to 0 if any job for the
	    	// application, not just the last one, has step 68 to 71.
	    	for( boolean foundJ = job.equalGreat(referenceNo);foundJ && job.get("applicationNo").equals(referenceNo);foundJ = job.next()) {
	    	       processNo = job.get("processNo");
	    	       send_date = job.get("sendDate"); 
	    		   psReceiveDate = job.get("psReceiveDate");
	    		   remark         = job.get("remark");
	    		   System.out.println(processNo+" "+referenceNo);
					if(processNo.equals("68")||processNo.equals("69")||processNo.equals("70")||processNo.equals("71") )
						check = 0;
	    	    }  job.close();
	    	     
	    	    // no refuse job (68-71) found: report the refuse status only
	    	    if( check!=0 ) {
	    		   // The fallback row is returned alone, with the status argument in its last
	    		   // column.
	    		   list.add(l1);
	    		   return list;
	    	    }
					   // From here on, processNo is the last job's step. For example, jobs 68 then
					   // 12 leave check at 0 but processNo at "12", which takes the default row
					   // coded "R" just below.
					   if(!processNo.equals("10") && !processNo.equals("11"))
					   {
									if(!processNo.equals("68") && !processNo.equals("69") && !processNo.equals("70") && !processNo.equals("71")) {
										l1 = new String[5];
										l1[0] = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
										l1[1] = details;
										l1[2] = spare12;
										l1[3] = yymm2;
										l1[4] = "R";
										list.add(l1);
									}else if(yymm2.compareTo("2548")>=0) {
								     	book1 = Masic.opens("ubook"+yymm2+"@cunderwrite");
								     	book1.start(1);
								 		for(boolean found = book1.equal(referenceNo);found && book1.get("referenceNo").equals(referenceNo);found = book1.next()){
												l1 = new String[5];               
										   	  	book1.get("bookType");
										   	  	book1.get("receiveDate");
										   	  	String bookNo = book1.get("bookNo");
										   	  	l1[2] = bookNo;
									   	  	                   
											   	System.out.println("Method getStatusR review  processNo 68 69 70 71 >> referenceNo = "+referenceNo+"  bookNo = "+bookNo+" yymm = "+yymm2+" processNo >> "+processNo+" detailMsg = "+details   );
								 	  			if(processNo.equals("68")) {
										 	  		if(foo==1) statuseCode2  = M.stou("\u00b7\u00ba\u00b7\u00c7\u00b9\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
									   	   	        else statuseCode2  = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");  
										 	  	}else if( processNo.equals("69")) {
										 	  		if(foo==1) statuseCode2 = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 (\u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00c1\u00d5\u00bb\u00d1\u00ad\u00cb\u00d2\u00ca\u00d8\u00a2\u00c0\u00d2\u00be)"); 
										 	  		else statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
										 	  	}else if( processNo.equals("70")) {
										 	  		if(foo==1) statuseCode2 = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
										 	  		else statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
										 	  	}else if( processNo.equals("71")) {
										 	  		if(foo==1) statuseCode2 = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
										 	  		else statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
										 	  	}else if( processNo.equals("15")) {
										 	  		if(foo==1) statuseCode2 = M.stou("\u00b7\u00ba\u00b7\u00c7\u00b9\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
										 	  		else statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
										 	  	}else  statuseCode2  = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
										 	  	// The book number was set before the step test, so
										 	  	// each row holds message, details, book number, year
										 	  	// and "R".
										 	  	l1[0] = statuseCode2; 
										 	  	l1[1] = details; 
										 	  	l1[3] = yymm2;
										 	  	l1[4] = "R";
										 	  	list.add(l1);
										 	}
											book1.close();
									}else{
										// Last step 68 to 71 with a year before 2548 gives one
										// fixed row, with spare12, still empty, in the book
										// column.
										l1 = new String[5];
										l1[0] = M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4");
										l1[1] = details;
										l1[2] = spare12;
										l1[3] = yymm2;
										l1[4] = "R";
										list.add(l1);
									}
						}else if( yymm2.compareTo("2548")>=0) {
								book1           =  Masic.opens("ubook"+yymm2+"@cunderwrite");
								book1.start(1);
								for(boolean found = book1.equal(referenceNo);found && book1.get("referenceNo").equals(referenceNo);found = book1.next()) {
								   	l1 = new String[5];               
									String bookType = book1.get("bookType");
								   	book1.get("receiveDate");
								   	String bookNo   = book1.get("bookNo");
								   	l1[2] = bookNo;
								   	
								   	System.out.println("Method getStatusR processNo 10 11 >> referenceNo = "+referenceNo+"  bookNo = "+bookNo+" yymm = "+yymm2+" processNo >> "+processNo+" detailMsg = "+details   );
								   	// If today is later than one working day after the send date,
								   	// the book-type message with the formatted send date is used.
								   	// The remark check then upgrades it as in getStatusProcess;
								   	// otherwise the default message is used.
								   	if(M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(send_date, 1))  > 0){ 
								   		if( bookType.equals("02") ) {
								   			statuseCode2  = M.stou("\u00e1\u00a8\u00e9\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(send_date);
								   			if( psReceiveDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0 ) {
								   				statuseCode2 = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
								   			}
								   		}else{ 
								   			statuseCode2 = M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(send_date);
								   			if( psReceiveDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0 ) {
								   				statuseCode2 = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
								   			}
								   		}
								   	}else {
								   		statuseCode2 = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ");
								   	}
								   	l1[0] = statuseCode2;
								   	l1[1] = details;
								   	l1[3] = yymm2;
								   	l1[4] = "R";
								   	list.add(l1);
								   	System.out.println("ubook data processNo 10 11 >> referenceNo = "+referenceNo+"  bookNo = "+bookNo+" yymm = "+yymm2+" statusMsg >> "+statuseCode2+" detailMsg = "+details   );
						        }
						    	book1.close();
						}else{
								// Last step 10 or 11 with a year before 2548 gives a single fixed
								// row.
								l1 = new String[5];
								l1[0] = M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4");
								l1[1] = details;
								l1[2] = spare12;
								l1[3] = yymm2;
								l1[4] = "R";
						    	list.add(l1);
						}
			      
			return list;
	    }
		/**
		 * Runs the same job scan as getStatusProcess but returns one row per book instead of only
		 * the last. A last step other than 10 or 11 gives one default row coded "N". Step 10 or 11
		 * with a year of 2548 or later gives one row per ubook record coded "R", which is an empty
		 * list when no book matches. An earlier year gives one fixed row coded "N".
		 */
		List getStatusProcessList(String applicationNo,String yymm){
			String yymm2 = "25"+yymm.substring(0,2);
			String sendDate="",processNo="",psReceiveDate="",remark="",bookNo="";
			String[] l1;
			List list = new ArrayList();
			String details =  M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0001");

		    	job =  Masic.opens("job"+yymm+"@cunderwrite");
		       	// The loop leaves the fields of the last job for the application, or empty strings
		       	// when there is none.
		       	for( boolean foundJ = job.equalGreat(applicationNo);foundJ && job.get("applicationNo").equals(applicationNo);foundJ = job.next()) {
		    	       processNo = job.get("processNo");
		    	       sendDate = job.get("sendDate"); 
		    		   psReceiveDate = job.get("psReceiveDate");
		    		   remark = job.get("remark");
		    	    }job.close();
		       	System.out.println(" job get remark = "+ remark+" psReceiveDate = "+psReceiveDate+" processNo ="+processNo);
		    	if( !processNo.equals("10") && !processNo.equals("11")) {
		    		l1 = new String[5];
		    		l1[0] = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		    		l1[1] = details;
		    		// bookNo is still empty here, because books are read only for steps 10 and 11.
		    		l1[2] = bookNo;
		    		l1[3] = yymm2;
		    		l1[4] = "N";
		    		list.add(l1);
		    	}else if( yymm2.compareTo("2548")>=0) {
		    	 			  book1          =  Masic.opens("ubook"+yymm2+"@cunderwrite");
		    	 			  book1.start(1);
		    	 		      for(boolean found = book1.equal(applicationNo);found && book1.get("referenceNo").equals(applicationNo);found = book1.next()){
		    	 		    	  	l1 = new String[5];
									String bookType  =  book1.get("bookType");
									book1.get("receiveDate");
									bookNo           =  book1.get("bookNo");
									l1[2] = bookNo;
									System.out.println("Method getStatusProcess >> referenceNo = "+applicationNo+"  bookNo = "+bookNo);
									String stsCode;
									// If the send date's next working day is already past, the
									// difference is positive and the book-type message with the
									// formatted send date is used. The same day or later gives the
									// default message.
									if(M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(sendDate, 1))  > 0){ 
												if( bookType.equals("02") ) {
													stsCode = M.stou("\u00e1\u00a8\u00e9\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(sendDate);
													if( psReceiveDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0 ) {
														stsCode = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
													}
												}else{ 
													stsCode = M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(sendDate);
													// The upgrade needs both a receive date above eight
													// zeros and a remark that starts with this book's
													// number; indexOf returning 0 means a match at the
													// start, not anywhere in the remark.
													if( psReceiveDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0 ) {
														stsCode = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
													}
												}
									}else {
												stsCode = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ");
										}
									l1[0] = stsCode;
									l1[1] = details;
									l1[3] = yymm2;
									l1[4] = "R";
									list.add(l1);
									System.out.println("ubook data processNo 10 11 >> referenceNo = "+applicationNo+"  bookNo = "+bookNo+" yymm = "+yymm2+" statusMsg >> "+stsCode+" detailMsg = "+details   );
									}
							book1.close();                                             
				}else{
					l1 = new String[5];
					l1[0] = M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4");
					l1[1] = details;
					l1[2] = bookNo;
					l1[3] = yymm2;
					l1[4] = "N";
					list.add(l1);
				}
				return list;
		    }
	}
