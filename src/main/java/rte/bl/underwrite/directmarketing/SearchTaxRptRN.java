/*
 * Builds a tax-receipt report over a pay-date range by scanning receipt, payment and master files
 * and writing one row per qualifying paid receipt into a temp file. makeReport opens the shared
 * record cursors into fields and then calls startSearch. startSearch builds the temp file and
 * chooses a path from code and payBy: EDC card payments go through createFileEDC, and
 * receipt-control scans go through searchRptRN (helped by addOrctrl and checkPApay) or
 * searchRptRNInd (helped by checkReceiptInd). Every path inserts into the same temp, whose columns
 * are tfield with widths tlen. makeReport then hands the temp to RteRpt and records a status.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchTaxRptRN implements UnwRpt{
    /**
     * Record cursors shared by the search methods. Most are opened in makeReport; orc is opened
     * lazily in checkPApay, and edc and det are opened in createFileEDC.
     */
    Mrecord dmrpp,omast,taxin,papay,recur,orc,dmmast,imast,rppay,edc,det;
    /**
     * Receipt file that orc is currently open on, so checkPApay reopens the cursor only when a
     * different file is requested.
     */
    private String orcFile;
    TempMasicFile temp; 

    /**
     * Temp report columns; tlen gives the width of the column at the same index, so both arrays
     * must keep the same length and order.
     */
    String 		tfield[] = {"payDate","policyNo","payPeriod","sum","firstPremium","otherPremium","interestPremium","type"};
    int         tlen[]   = {8, 8, 6, 9,9,9,5,1};

    
    /**
     * Turns a null cursor or a nonzero lastError into an exception naming the file, which
     * makeReport then reports as error status 3.
     */
    private Mrecord opens(String filename) throws Exception{
       	Mrecord tmp = CFile.opens(filename);
       	if ( tmp==null || tmp.lastError()!=0 )
       		throw new Exception("file Error "+filename);
       	return tmp;
    }
    
	/**
	 * args holds [0] app server, [1] report file name, [2] policy code, [3] start date, [4] end
	 * date and [5] payBy. Any exception from opening or searching writes its message to the
	 * report's error temp, sets status 3 and returns without copying records. On success the temp
	 * rows are copied and status 1 is recorded.
	 */
	public void makeReport(String args[] ) throws Exception {
        String  appserv;
        String  filename;
        appserv  = args[0];
        filename = args[1];
        System.out.println("before into startSearch process");
        try{
	        dmrpp = opens("dmrppayment@cunderwrite");
	        omast = opens("ordmast@mstpolicy");
	        taxin = opens("taxinterest@cunderwrite");
	        papay  = opens("papayment@cunderwrite");
	        recur = opens("dmrecuring@cunderwrite");
	        dmmast = opens("dmmaster@cunderwrite");
	        imast  = opens("indmast@mstpolicy");
	       	rppay  = opens("temprppayment@dmapp");
		
			// start(n) selects the key index for later lookups. The interest loop in searchRptRN
			// calls taxin.great(stDate) and reads forward while payDate stays in range, so it
			// depends on the key chosen here.
			dmrpp.start(3);
			papay.start(3);
			
	        omast.start(0);
	        taxin.start(1);
	        startSearch(args[2],args[3],args[4],args[5]);
        }catch(Exception e){
            // Falls back to toString when the exception carries no message, so getBytes is never
            // called on null.
            RteRpt.errorToTemp((e.getMessage()!=null ? e.getMessage() : e.toString()).getBytes(),filename);
            RteRpt.insertReportStatus(appserv,filename,3); 
            return;
        }
        System.out.println("End startSearch process! ");
        // temp is only assigned by startSearch, which has completed by this point.
        RteRpt.recToTemp(temp,filename); 
        System.out.println("write record --> complete");
        RteRpt.insertReportStatus(appserv,filename,1);
        System.out.println("write status report --> complete");
        temp.close();
    }

    /**
     * The temp must be built before any search inserts into it. Both receipt scans run twice,
     * first on the year-suffixed file (e.g. stDate "25540101" gives "orctrl2554") and then on the
     * base file, and both passes insert into the same temp.
     */
    private void startSearch(String code,String stDate,String enDate,String payBy) throws Exception {
		System.out.println("code="+code+"  stDate="+stDate+"  enDate="+enDate+"  payBy="+payBy);
        temp = new TempMasicFile("dmapp",tfield,tlen);
        // Two keys: the first orders rows by type, payDate, policy and period; the second by
        // policy, period and sum.
        temp.keyField(false,false,new String[]{"type","payDate","policyNo","payPeriod"}); 
        temp.keyField(false,false,new String[]{"policyNo","payPeriod","sum"}); 
        temp.buildTemp();
        System.out.println(" can build Temp in startSearch ");
        System.out.println(" payBy "+payBy);
        System.out.println("-------- dd -------");
        
        // Code 92 takes the individual-receipt path and every other code takes the ordinary one;
        // in each case payBy "2" switches to the EDC records instead.
        if (code.equals("92")) {
	        	if(code.equals("92") && payBy.equals("2")) {
		  	    	createFileEDC(code, stDate, enDate);
		  	    } else {
			         // The first four characters of stDate name the yearly receipt file, so a
			         // stDate shorter than four characters throws here.
			         searchRptRNInd( code, stDate, enDate, "irctrl"+stDate.substring(0,4) , payBy);
			         searchRptRNInd( code, stDate, enDate, "irctrl" , payBy);
		  	    }
        } else {
	        	if(code.equals("90") && payBy.equals("2")) {
		  	    	System.out.println("------ 90 ");
	        		createFileEDC(code, stDate, enDate);
		  	    } else {
			         searchRptRN( code, stDate, enDate, "orctrl"+stDate.substring(0,4) , payBy);
			         searchRptRN( code, stDate, enDate, "orctrl" , payBy);
		  	    }
        }
        System.out.println(" temp size = "+temp.fileSize());
    }
    
    
    /**
     * Reads paid EDC records in the date range, takes plan code and payment type from dmmaster,
     * and inserts one temp row for each dmedcdetail line of the same policy whose approveCode
     * matches. These two cursors are opened with Masic.opens rather than the checked opens helper.
     */
    private void createFileEDC(String code, String start, String end) throws Exception {
    	edc = Masic.opens("dmedc@cunderwrite");
    	det = Masic.opens("dmedcdetail@cunderwrite");
    	
    	String planCode = "";
    	String payType = "";
    	String sum = "";
    	String firstPremium = "";
    	String otherPremium = "";
    	
    		System.out.println("start : "+start);
    		System.out.println("end : "+end);
    		
    		System.out.println("start >= 0 ? "+M.cmps(start, "25551206"));

    		// Positions at the first key not below start; the loop ends at the first record whose
    		// payDate falls outside start..end, so records are read in the order of the positioned
    		// key.
    		for (boolean x = edc.equalGreat(start);x && edc.get("payDate").compareTo(start)>=0 && edc.get("payDate").compareTo(end)<=0;x=edc.next()) {
    			System.out.println("payDate : "+edc.get("payDate"));
    			// Only records with status "P" produce rows.
    			if (edc.get("status").compareTo("P")!=0) continue;
    			// Cleared per record so that a failed dmmaster lookup leaves them empty instead of
    			// carrying the previous policy's values.
    			planCode = "";
    			payType = "";
    			if (dmmast.equal(edc.get("policyNo"))) {
    				planCode = dmmast.get("planCode");
    				payType = dmmast.get("paymentType");
    			}
    			// Policies starting with '9' but not with the requested code are dropped (e.g.
    			// "92…" when code is "90"); policies not starting with '9' pass through.
    			if (edc.get("policyNo").startsWith("9") && !edc.get("policyNo").startsWith(code)) continue;
    			//PA plans are skipped for code 90
    			if (!("90".equals(code) && PlanType.isPAPlan(planCode))) {
					// Reads detail lines from the first key not below the policy number while the
					// policy still matches; one EDC record can therefore yield several rows, one
					// per matching detail line.
					for (boolean z = det.equalGreat(edc.get("policyNo"));z&&edc.get("policyNo").equals(det.get("policyNo"));z=det.next()) {
						if (det.get("approveCode").equals(edc.get("approveCode"))) {
							temp.set("payDate",edc.get("payDate"));
							temp.set("policyNo",edc.get("policyNo"));
							temp.set("payPeriod",det.get("payPeriod"));

							firstPremium = "";
							otherPremium = "";
							sum = "";
							
								if("90".equals(code)) {
									// When the master lookup fails, sum and both premium columns
									// stay empty.
									if(omast.equal(edc.get("policyNo"))) {
										sum = omast.get("sum");
										// For code 90 a period starting "01" counts as first-year
										// premium: "0103" goes to firstPremium and "0203" to
										// otherPremium.
										if (det.get("payPeriod").substring(0,2).equals("01")) {
											firstPremium = det.get("premium");
											otherPremium = "-";
										} else {
											firstPremium = "-";
											otherPremium = det.get("premium");
										}
									}
								} else if ("92".equals(code)) {
									if (imast.equal(edc.get("policyNo"))) {
										sum = imast.get("sum");
						    			// For code 92 the split uses the effective date moved 12
						    			// months: if that gives month 255403, period 255403 counts
						    			// as first-year premium and 255404 as other.
						    			if (M.cmps(det.get("payPeriod").substring(0,6),DateInfo.nextMonth(imast.get("effectiveDate"),12).substring(0,6)) <= 0) {
											firstPremium = det.get("premium");
											otherPremium = "-";
										} else {
											firstPremium = "-";
											otherPremium = det.get("premium");
										}
									}
								}
				
							temp.set("sum",sum);
							temp.set("firstPremium",firstPremium);
							temp.set("otherPremium",otherPremium);
							// The interest text with "00" appended is fitted to the 5-character
							// interestPremium width.
							temp.set("interestPremium",M.setlen(det.get("interest")+"00",5));
							// Empty when the policy was not found in dmmaster.
							temp.set("type",payType);
				
							temp.insert();
						}
					}
    			}

    		}
    }
    /**
     * For code 90 it first adds receipts of the dmmaster policies through addOrctrl, then walks
     * this receipt file from its positioned key while the policy prefix equals code. Each receipt
     * is filtered by date range, recurring status against payBy, current status "P", and either
     * the rppay payBy (code 90) or checkPApay (other codes). Interest rows from taxin are added
     * only on the base file.
     */
    private void searchRptRN( String code, String stDate, String enDate, String file, String payBy)  throws Exception  {
        String 	strPayDate="",strPolicy="",strStatus="",strPayPeriod="",strPremium="";
        String	polType="O";
        boolean ok=false, ok1=false;
		System.out.println("======== file =========== "+file);
		// Opened directly without the error check; this cursor is separate from the one addOrctrl
		// opens.
		Mrecord orctrl = CFile.opens(file+"@receipt");
		orctrl.start(1);
		int count = 0;
		//Add the receipts of the dmmaster policies first
		if(code.equals("90")) {
			// Walks dmmaster from its first key and stops at the first policy starting with '8'.
			for(boolean st=dmmast.first();st;st=dmmast.next()) {
				if (dmmast.get("policyNo").charAt(0)=='8') break;
				addOrctrl(dmmast.get("policyNo"),file,stDate,enDate);
			}
	        ok = orctrl.equalGreat("90");
		} else {
			polType = "P";
			// Starts after key "80000000" and stops at the first policy starting with '9', so only
			// policies in between are added.
			for(boolean st=dmmast.great("80000000");st;st=dmmast.next()) {
				if (dmmast.get("policyNo").charAt(0)=='9') break;
				
				addOrctrl(dmmast.get("policyNo"),file,stDate,enDate);
			}
	        ok = orctrl.equalGreat("91");
		}
		
		System.out.println("------- policyNo out-------- "+orctrl.get("policyNo"));
		
		//Interest records after stDate
		boolean chkInterest = file.equals("orctrl") && taxin.great(stDate);
		
        // Runs while the first two characters of policyNo equal code; every branch must advance
        // orctrl before continue, or the loop would repeat the same record.
        while (ok && orctrl.get("policyNo").substring(0,2).equals(code)){  
        	System.out.println("========================= ORC ============================");
			System.out.println("------- policyNo -------- "+orctrl.get("policyNo")+"  "+orctrl.get("payPeriod"));       	
     		if(code.equals("90")){
	      		strPayDate  = orctrl.get("payDate");
	      		strPolicy = orctrl.get("policyNo");
	      		strStatus = orctrl.get("currentStatus");
	      		strPayPeriod = orctrl.get("payPeriod");
	      		strPremium = orctrl.get("premium");
	      		//Skip the early pay periods
	      		if(M.cmps(orctrl.get("payDate"),"25520625") < 0) {
	      			if(M.cmps(orctrl.get("payPeriod"),"0103") < 0) {
	      				ok = orctrl.next();
	      				continue;       			
	      			}
	      		} else if(M.cmps(orctrl.get("payPeriod"),"0102") < 0) {
	      			ok = orctrl.next();
	      			continue;
	      		}
			} else {
	      		strPayDate  = orctrl.get("payDate");
	      		strPolicy = orctrl.get("policyNo");
	      		strStatus = orctrl.get("currentStatus");
	      		strPayPeriod = orctrl.get("payPeriod");
	      		strPremium = orctrl.get("premium");
	      		
	      		System.out.println("-------checkPA policyNo -------- "+orctrl.get("policyNo")+"  "+orctrl.get("payPeriod"));       	
	      		// For codes other than 90, checkPApay decides whether this receipt is reported.
	      		if (!checkPApay(orctrl.get("policyNo"),orctrl.get("payPeriod"),stDate,enDate,file,orctrl.get("rpNo"))) {
	      			System.out.println("--------policyNo behind nana orctrl"+orctrl.get("policyNo")+"  "+orctrl.get("payPeriod"));  
       				ok = orctrl.next();
       				continue;       			
	      		} else {
	      			System.out.println("--------policyNo behind nana orctrl 2"+orctrl.get("policyNo")+"  "+orctrl.get("payPeriod"));
	      		}
	      		
			}
      		System.out.println("----check "+orctrl.get("payDate")+"  "+strPayDate+"stDate:"+stDate+" enDate:"+enDate);
            // Plain string comparison works here because the dates are digit strings of equal
            // length.
            if(strPayDate.compareTo(stDate)>=0 && strPayDate.compareTo(enDate)<=0){    
                // Recurring records are keyed by policy number plus period.
                boolean st = recur.equal(strPolicy + strPayPeriod);
				System.out.println("---check recuring---policyNo+period:"+strPolicy+" "+strPayPeriod);
				System.out.println("---bank:"+payBy+"---haveRecur:"+st);
                // For payBy 2 or 7, receipts already settled through a paid recurring record are
                // skipped. For payBy 1, a receipt is kept only when it has a recurring record paid
                // ("P") with its own payDate inside the range.
                if (((payBy.charAt(0)=='2') || (payBy.charAt(0)=='7')) && st){
                	if(recur.get("status").equals("P")) {
                		ok = orctrl.next(); continue;
                	}
                } else if (payBy.charAt(0)=='1') {
                    if (!st) {
                        ok = orctrl.next(); continue;
                    } else {
                    	System.out.println("------ PAYDATE "+orctrl.get("payDate")+" "+recur.get("payDate"));
        				System.out.println("------ Status "+recur.get("status"));
                    	if(  (recur.get("payDate").compareTo(stDate)<0 || recur.get("payDate").compareTo(enDate)>0) 
                    									|| !(recur.get("status").equals("P"))) {
                    		System.out.print("--- spilt ");
                    		ok = orctrl.next();
    						continue;
                    	}
                    }
                }
                
                if(strPolicy.substring(0,2).equals(code)){
                	if(strStatus.charAt(0)!='P') {ok=orctrl.next();continue;}
                	System.out.println("policyNo="+orctrl.get("policyNo")+"    payPeriod="+orctrl.get("payPeriod"));
                	// Code 90 additionally needs a temprppayment record whose payBy matches the
                	// request; an rppay value of 7 is also accepted for request 2. Other codes
                	// skip this check.
                	if (!code.equals("90") || rppay.equal(orctrl.get("policyNo")+orctrl.get("payPeriod"))) {
						if (code.equals("90")) {
							System.out.println("rppay.get('payBy') ==>  "+rppay.get("payBy")+"   "+payBy);
							if( !(rppay.get("payBy").charAt(0)==payBy.charAt(0) ||
								((rppay.get("payBy").charAt(0)=='7') && (payBy.charAt(0)=='2') )))	{
									ok = orctrl.next();
									continue;
								}
                		}
		                    temp.set("payDate",strPayDate);
		                    temp.set("policyNo",strPolicy);
		                    temp.set("payPeriod",strPayPeriod);
		                    //----------- Tax section --------------
		                    if(omast.equal(strPolicy)){ 
		                        temp.set("sum",omast.get("sum"));
		                    } else temp.set("sum","-");
		                    
		                    if (strPayPeriod.substring(0,2).equals("01")) {
		                        temp.set("firstPremium",strPremium);
		                        temp.set("otherPremium","-");
		                    } else {
		                        temp.set("firstPremium","-");
		                        temp.set("otherPremium",strPremium);
		                    }
		                    // Receipt rows carry interest "0"; interest amounts appear only in the
		                    // taxin rows added after the loop.
		                    temp.set("interestPremium","0");
		                    if (dmmast.equal(strPolicy)) {
		                    	temp.set("type",dmmast.get("paymentType"));
		                    } else temp.set("type"      ,"0");
		            
		                    System.out.println(" =====policyNo insert===== "+orctrl.get("policyNo"));
		                    System.out.println(" =====temp size===== "+temp.fileSize());
		                    
		                    temp.insert();
                	}
                }
                if (code.equals("90")) { ok = orctrl.next(); } else ok = orctrl.next();
            } else ok=orctrl.next();
        }
        // Adds one row per interest record paid within the range, with period, sum and premiums
        // left blank and the interest value passed through M.undot.
        while(chkInterest && taxin.get("payDate").compareTo(stDate)>=0 && taxin.get("payDate").compareTo(enDate)<=0 ) {
        	System.out.println("policyNo");
			temp.set("payDate",taxin.get("payDate"));
			temp.set("policyNo",taxin.get("policyNo"));
			temp.set("payPeriod","");
			temp.set("sum","");
			temp.set("firstPremium","");
			temp.set("otherPremium","");
			temp.set("interestPremium",M.undot(taxin.get("interest")));
			temp.insert();
			chkInterest = taxin.next();
        }
    }
 
    /**
     * Returns true when a receipt should be reported. It reuses the orc cursor to find the exact
     * receipt. For DC and DB plans with a first-year period, it rejects receipts paid on the same
     * date as the policy's 0112 or 0101 receipt. Every remaining case requires a period of at
     * least "0103".
     */
    boolean checkPApay(String policyNo, String payPeriod,String stDate,String enDate,String file,String rpNo) throws Exception {
		System.out.println("----Ch "+policyNo+"  "+payPeriod+"  "+rpNo);
		// The cursor is opened only when the file changes, closing the previous one, so repeated
		// calls on one file share a single open cursor.
		if (orc == null || !file.equals(orcFile)) {
			if (orc != null) orc.close();
			orc = CFile.opens(file+"@receipt");
			orcFile = file;
		}
		orc.start(1);
		boolean ok = false;
		// In yearly files it scans the policy's receipts for the period, with rpNo not in the key;
		// in the base file it looks up policy, period and rpNo directly.
		if(!file.equals("orctrl")) {
			ok = orc.equal(policyNo);
	        while(ok && orc.get("policyNo").equals(policyNo)){
	        	System.out.println("---file "+file+"  "+orc.get("policyNo"));
	        	if(  payPeriod.equals(orc.get("payPeriod")) ) break;
	        	ok = orc.next();
	        }
		} else {
			ok = orc.equal(policyNo+payPeriod+rpNo);
		}
		System.out.println("----Ch "+orc.get("policyNo")+"  "+orc.get("payPeriod")+"  "+orc.get("rpNo"));
        // The found record must match policy, period and rpNo exactly; otherwise the receipt is
        // not reported.
        if( ok && orc.get("policyNo").equals(policyNo) && orc.get("payPeriod").equals(payPeriod) && orc.get("rpNo").equals(rpNo)) {
    	} else return false;
        if (omast.equal(policyNo)) {
        	if (omast.get("planCode").trim().equals("DC") || omast.get("planCode").trim().equals("DB")) {
        		if(orc.get("payPeriod").substring(0,2).equals("01")) {
        			System.out.println("---- payDate "+orc.get("payDate"));
        			String pay = orc.get("payDate");
					System.out.println("  file "+file);
					if(file.equals("orctrl")) {
						System.out.println("----------- 1 ");
						// In the base file the 0101 pay date is compared only when a 0112 receipt
						// exists; e.g. this receipt and 0101 both paid 25530110 gives false.
						if (orc.equalGreat(policyNo+"0112") && 
							orc.get("policyNo").equals(policyNo) && orc.get("payPeriod").equals("0112") ) //Check 0112
						{
							System.out.println("----------- 2 ");
							orc.equalGreat(policyNo+"0101");
							if (M.cmps(orc.get("policyNo"),policyNo)==0 && M.cmps(orc.get("payPeriod"),"0101")==0 )
							{ 
						    	if (pay.equals(orc.get("payDate"))) return false;
						    	// Repositions orc on the receipt itself, since the preceding
						    	// lookups moved it, so the period test reads this receipt.
						    	orc.equal(policyNo+payPeriod+rpNo);
						    	if(M.cmps(orc.get("payPeriod"),"0103")>=0) return true;
						    	else return false;
						    } else {
					    		orc.equal(policyNo+payPeriod+rpNo);
					    		if(M.cmps(orc.get("payPeriod"),"0103")>=0) return true;
					    		else return false;
					    	}
					    } else {
				    		orc.equal(policyNo+payPeriod+rpNo);
				    		System.out.println("----------- 3 "+orc.get("payPeriod"));
				    		System.out.println("-----------pay 3 "+(M.cmps(orc.get("payPeriod"),"0103")>=0));
				    		if(M.cmps(orc.get("payPeriod"),"0103")>=0) return true;
				    		else return false;
				    	}
					} else {
						System.out.println("----------- 4 ");
						// Yearly files are scanned record by record for the 0112 receipt; a
						// matching pay date gives false, otherwise the period must be at least
						// "0103".
						boolean ce = orc.equal(policyNo);
				        while(ce && orc.get("policyNo").equals(policyNo)){
				        	if(  orc.get("payPeriod").equals("0112") ) break;
				        	ce = orc.next();
				        }
				    	if(ce && orc.get("policyNo").equals(policyNo)) { //Check 0112
					    	if (pay.equals(orc.get("payDate"))) return false;
					    	if(M.cmps(payPeriod,"0103")>=0) return true;
					    	else return false;
					    } else { //กรณีไม่พบ 0112
					    	// When 0112 is not found, the cursor may be past the policy or at the
					    	// end, so the receipt's own period is tested.
					    	if(M.cmps(payPeriod,"0103")>=0) return true;
					    	else return false;
					    }
				    }
        		} else return true;
    		}
    	}
		
    	// Used when the plan is not DC or DB or the policy is not in ordmast; the matched
    	// receipt's period must be at least "0103", so "0102" gives false.
    	if(M.cmps(orc.get("payPeriod"),"0103") >= 0) return true;
    	else return false;
    }
    
    /**
     * Opens its own cursor so searchRptRN's position is untouched. It adds the in-range paid
     * receipts of one policy using the same early-period rule, with no recurring or payBy check,
     * and closes the cursor at the end.
     */
    public void addOrctrl(String policyNo, String file, String stDate, String enDate) throws Exception {
		Mrecord orctrl = CFile.opens(file+"@receipt");
		orctrl.start(1);
        boolean ok1=false;
        ok1 = orctrl.equalGreat(policyNo);
        while (ok1 && orctrl.get("policyNo").equals(policyNo)){
        	if(M.cmps(orctrl.get("payDate"),"25520625") < 0)
      		 {if(M.cmps(orctrl.get("payPeriod"),"0103") < 0) {
      			ok1 = orctrl.next();
      			continue;} }
      		else
      		 {if(M.cmps(orctrl.get("payPeriod"),"0102") < 0) {
      			ok1 = orctrl.next();
      			continue;} }
        	// Rows are inserted only for receipts paid inside the range whose currentStatus starts
        	// with 'P'.
        	if (orctrl.get("payDate").compareTo(stDate)>=0 && orctrl.get("payDate").compareTo(enDate)<=0) {
                if (!(orctrl.get("currentStatus").charAt(0)=='P')) { 
        				ok1 = orctrl.next();
        				continue;
        		}
                            temp.set("payDate",orctrl.get("payDate"));
                            temp.set("policyNo",orctrl.get("policyNo"));
                            temp.set("payPeriod",orctrl.get("payPeriod"));
                            
                            //----------- Tax section --------------
                            if(omast.equal(orctrl.get("policyNo"))){ 
                                temp.set("sum",omast.get("sum"));
                            } else temp.set("sum","-");
                            
                            if (orctrl.get("payPeriod").substring(0,2).equals("01")) {
                                temp.set("firstPremium",orctrl.get("premium"));
                                temp.set("otherPremium","-");
                            } else {
                                temp.set("firstPremium","-");
                                temp.set("otherPremium",orctrl.get("premium"));
                            }
                            temp.set("interestPremium","0");
                            if (dmmast.equal(orctrl.get("policyNo"))) {
                            	temp.set("type",dmmast.get("paymentType"));
                            } else temp.set("type"      ,"0");

                            System.out.println(" =====policyNo insert===== "+orctrl.get("policyNo"));
                            System.out.println(" =====temp size===== "+temp.fileSize());
                            temp.insert();
                    ok1 = orctrl.next();
            } else ok1=orctrl.next();
        } // while
        orctrl.close();
	}
    
    
    
    /**
     * Walks the individual receipt file from key "92" while the prefix equals code. A receipt is
     * reported only when its period follows the effective month, it was paid in range, it passes
     * the recurring rule, its status is "P", there is no same-date 12th-month receipt, and rppay
     * matches payBy. Recurring records come from dmrecuringind here.
     */
    private void searchRptRNInd( String code, String stDate, String enDate, String file, String payBy)  throws Exception  {
        String 	strPayDate="",strPolicy="",strStatus="",strPayPeriod="",strPremium="";
        String strEff = "";
        boolean ok=false, ok1=false;
		System.out.println("======== file =========== "+file);
		Mrecord irctrl = CFile.opens(file+"@receipt");
		Mrecord recurind   = CFile.opens("dmrecuringind@cunderwrite");
		irctrl.start(1);
		int count = 0;
	        ok = irctrl.equalGreat("92");
		System.out.println("------- policyNo out-------- "+irctrl.get("policyNo"));
		
		while (ok && irctrl.get("policyNo").substring(0,2).equals(code)){
        	System.out.println("========================= IRC ============================");
			System.out.println("------- policyNo -------- "+irctrl.get("policyNo")+"  "+irctrl.get("payPeriod"));       	
     		if(code.equals("92")){
	      		strPayDate  = irctrl.get("payDate");
	      		strPolicy = irctrl.get("policyNo");
	      		strStatus = irctrl.get("currentStatus");
	      		strPayPeriod = irctrl.get("payPeriod");
	      		strPremium = irctrl.get("premium");
	      		strEff = irctrl.get("effectiveDate");
	      		
				//Only periods after the effective month
				if(M.cmps(irctrl.get("payPeriod"),getNextPeriodInd(strEff.substring(0,6))) >= 0) {
		      		System.out.println("----check "+irctrl.get("payDate")+"  "+strPayDate+" st:"+stDate+" en:"+enDate);
		            if(strPayDate.compareTo(stDate)>=0 && strPayDate.compareTo(enDate)<=0){    
		                boolean st = recurind.equal(strPolicy + strPayPeriod);
						System.out.println("---check recurind---policyNo+period:"+strPolicy+" "+strPayPeriod);
		                if (((payBy.charAt(0)=='2') || (payBy.charAt(0)=='7')) && st){
		                	if(recurind.get("status").equals("P")) {
		                		ok = irctrl.next(); continue;
		                	}
		                } else if (payBy.charAt(0)=='1') {
		                    if (!st) {
		                        ok = irctrl.next(); continue;
		                    } else {
		                    	System.out.println("------ PAYDATE "+irctrl.get("payDate")+" "+recurind.get("payDate"));
		        				System.out.println("------ Status "+recur.get("status"));
		                    	if(  (recurind.get("payDate").compareTo(stDate)<0 || recurind.get("payDate").compareTo(enDate)>0) 
		                    									|| !(recurind.get("status").equals("P"))) {
		                    		System.out.print("--- spilt ");
		                    		ok = irctrl.next();
		    						continue;
		                    	}
		                    }
		                }
		                
		                if(strPolicy.substring(0,2).equals(code)){
		                	if(strStatus.charAt(0)!='P') {ok=irctrl.next();continue;}
		                	//Skip when the 12th-month receipt was paid on the same date
		                	if (checkReceiptInd(irctrl.get("payDate"),strPolicy,irctrl.get("effectiveDate"))) {ok = irctrl.next(); continue;}
							// Unlike searchRptRN, a temprppayment record is required here, and
							// receipts without one produce no row.
							if (rppay.equal(irctrl.get("policyNo")+irctrl.get("payPeriod"))) {
									if( !(rppay.get("payBy").charAt(0)==payBy.charAt(0) ||
										((rppay.get("payBy").charAt(0)=='7') && (payBy.charAt(0)=='2') )))	{
											ok = irctrl.next();
											continue;
										}
				                    temp.set("payDate",strPayDate);
				                    temp.set("policyNo",strPolicy);
				                    temp.set("payPeriod",strPayPeriod);
				                    //----------- Tax section --------------
				                    if(imast.equal(strPolicy)){ 
				                        temp.set("sum",imast.get("sum"));
				                    } else temp.set("sum","-");
				
				                    // Periods up to the effective month plus 12 count as
				                    // first-year premium; later periods count as other premium.
				                    if (M.cmps(strPayPeriod.substring(0,6),DateInfo.nextMonth(strEff,12).substring(0,6)) <= 0) {
				                        temp.set("firstPremium",strPremium);
				                        temp.set("otherPremium","-");
				                    } else {
				                        temp.set("firstPremium","-");
				                        temp.set("otherPremium",strPremium);
				                    }
				                    temp.set("interestPremium","0");
				                    if (dmmast.equal(strPolicy)) {
				                    	temp.set("type",dmmast.get("paymentType"));
				                    } else temp.set("type"      ,"0");
				            
				                    System.out.println(" =====policyNo insert===== "+irctrl.get("policyNo"));
				                    System.out.println(" =====temp size===== "+temp.fileSize());
				                    
				                    temp.insert();
		                	}
		                }
		                ok = irctrl.next();
		            } else ok=irctrl.next();
				} else ok = irctrl.next();
			} else ok = irctrl.next();
		}
    }

	/**
	 * Returns the month after a yyyymm period with day "01" appended; e.g. "255312" rolls to year
	 * "2554" and month "01", giving "25540101". The rollover relies on M.inc producing "13" from
	 * "12".
	 */
	public String getDueInd(String payPeriod,String policyNo) {
    	String due = "01";
    	String year = payPeriod.substring(0,4);
    	String period = payPeriod.substring(4,6);
    	
		period = M.inc(period);
		if(M.cmps(period,"12") > 0) {
			period = "01";
			year = M.inc(year);
		} 
		return year+period+due;
    }
    
    /**
     * Same rollover without the day suffix: "255312" gives "255401" and "255305" gives "255306".
     */
    public String getNextPeriodInd(String payPeriod) {
    	String year = payPeriod.substring(0,4);
    	String period = payPeriod.substring(4,6);
    	
		period = M.inc(period);
		if(M.cmps(period,"12") > 0) {
			period = "01";
			year = M.inc(year);
		} 
		return year+period;
    }
    
    /**
     * Returns true when a paid receipt for the period 11 months after the effective date has the
     * given payDate, searching the base irctrl file first and then the file for the current system
     * year. Both files are opened on every call.
     */
    public boolean checkReceiptInd(String payDate,String policyNo,String effectiveDate) throws Exception {
		Mrecord ifile = CFile.opens("irctrl@receipt");
		Mrecord ifile_2 = CFile.opens("irctrl"+DateInfo.sysDate().substring(0,4)+"@receipt");
		String nextMonth;
		boolean ok;
		ifile.start(1);
		ifile_2.start(1);
		// The first six characters of this date form the yyyymm period that both loops look up.
		nextMonth = DateInfo.nextMonth(effectiveDate,11);
		System.out.println("----- nextMonth ------"+nextMonth);
		
		//Look for a paid receipt of that period with the same payDate, in both receipt files
		for(ok=ifile.equalGreat(policyNo+nextMonth.substring(0,6));ok && M.cmps(policyNo,ifile.get("policyNo")) == 0
			&& M.cmps(nextMonth.substring(0,6),ifile.get("payPeriod")) == 0;ok=ifile.next()) {
				if(M.cmps(ifile.get("currentStatus"),"P") == 0 && M.cmps(ifile.get("payDate"),payDate) == 0) {
					return true; 
				}
		}
		for(ok=ifile_2.equalGreat(policyNo+nextMonth.substring(0,6));ok && M.cmps(policyNo,ifile_2.get("policyNo")) == 0
				&& M.cmps(nextMonth.substring(0,6),ifile_2.get("payPeriod")) == 0;ok=ifile_2.next()) {
				if(M.cmps(ifile_2.get("currentStatus"),"P") == 0 && M.cmps(ifile_2.get("payDate"),payDate) == 0) {
					return true; 
				}
		}
		ifile.close();
		ifile_2.close();
		return false;
    }
    
    
    /**
     * Runs the report once with fixed sample arguments and prints any exception message.
     */
    public static void main(String arg[]){ 
        try{
        	new SearchTaxRptRN().makeReport(new String[]{
        	 	                     			"dmapp", "rptcunw", "91","255404"   , "2"});
        }
         catch(Exception e)
         {
             System.out.println("--:"+e.getMessage());    
         } 
    }
   
}
