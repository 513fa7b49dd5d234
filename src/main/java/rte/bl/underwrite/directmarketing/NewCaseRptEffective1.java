/*
 * Builds a payment report for one sales channel. Applications whose effective date falls in a date
 * range are matched to their new-case payment record and then to paid counter-service records; for
 * policies starting with 92, the policy date is used instead. Input is a Vector of channel code,
 * start date and end date, which paramOK checks only for being a Vector. Application files are
 * split by month, so result scans the files for the month before, of and after the start date.
 * Each matching paid counter-service row adds one 15-element String array to the returned Vector,
 * which is empty when nothing matches.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class NewCaseRptEffective1  extends Mrte{
    public NewCaseRptEffective1(){
        		        
    }
    
    public boolean paramOK(Object o){
        return o instanceof Vector;
    }
    
    public Object  result(Object o) throws Exception {
        Vector vfile = (Vector)o;
        Vector vdata = new Vector();
        String sDate = (String)vfile.get(1); // startdate
        String eDate = (String)vfile.get(2); // enddate
        String chC = (String)vfile.get(0); // channelcode
        System.out.println("sdate : " + sDate + " edate : " + eDate);
        Mrecord dmapp = null;
        // dmc and dmn stay open for the whole scan; dmn is set with start(2) before the loop, and
        // the equal lookups by appRefNo below run under that setting.
        Mrecord dmc = Masic.opens("dmcounterservice@cunderwrite");
        Mrecord dmn = Masic.opens("dmnewcasepayment@cunderwrite");        
        dmn.start(2);
           
            
            // k of -1, 0 and 1 covers exactly three monthly files, so applications stored in any
            // other month's file are never read.
            for(int k = -1 ; k <= 1 ; k++) {
                String yymm = DateInfo.nextMonth(sDate,k).substring(2,6); // ได้ YY-MM ตาม startDate, k
                boolean chkFile =  CFile.isFileExist("dmapplication"+yymm+"@cunderwrite");
                System.out.println("ChkFile : " + chkFile);
                // A missing monthly file is skipped rather than treated as an error.
                if(chkFile) {
                	dmapp = Masic.opens("dmapplication"+yymm+"@cunderwrite");
                        for (boolean succ = dmapp.first(); succ; succ = dmapp.next()) {

							if (dmapp.get("channelCode").compareTo(chC) == 0) {
                                System.out.println("channelCode : " + chC);

                                    System.out.println("sDate && eDate : " + dmapp.get("effectiveDate") + " -----> " + dmapp.get("effectiveDate").compareTo(sDate));

                                String epdate = dmapp.get("effectiveDate");
                                // For policy numbers beginning with 92, the policy date replaces
                                // the effective date for the range check, and the same rule picks
                                // data[9] and data[13] below.
                                if (dmapp.get("policyNo").startsWith("92")) {
                                    epdate = dmapp.get("policyDate");
                                }    

                                // Both bounds are inclusive and compared as strings, which orders
                                // dates correctly only when they share one fixed-width digit form.
                                if (epdate.compareTo(sDate) >= 0 && epdate.compareTo(eDate) <= 0) {
                                    System.out.println("Before appRefNo");
                                    // Tries the reference three ways (as stored, as the text of
                                    // M.ctoi's result, and through M.setlen to 8) and stops at the
                                    // first one dmn finds, leaving dmn positioned on that record.
                                    if (dmn.equal(dmapp.get("appRefNo")) || dmn.equal(M.ctoi(dmapp.get("appRefNo")) + "") || dmn.equal(M.setlen(dmapp.get("appRefNo"), 8))) {
                                        System.out.println("appRefNo");
                                        // Computed once per application before the loop, so every
                                        // row for it uses this same date for the day count in
                                        // data[13], even when the row's own payDate in data[8]
                                        // differs.
                                        String payDate = getPayDate(dmn.get("channelCode"),dmn.get("referenceNo1"),dmn.get("referenceNo2"));
                                    	
                                        // Seeks to the first counter-service key at or after the
                                        // joined channel and reference fields, and continues only
                                        // while all three fields still equal those of the payment
                                        // record.
                                        for (boolean more = dmc.equalGreat(dmn.get("channelCode")+dmn.get("referenceNo1")+dmn.get("referenceNo2"));
                                        		more && dmc.get("channelCode").equals(dmn.get("channelCode")) &&
                                    			dmc.get("referenceNo1").equals(dmn.get("referenceNo1")) &&
                                    			dmc.get("referenceNo2").equals(dmn.get("referenceNo2")); more = dmc.next()) {
                                        	
                                    				// Only payStatus values found in "BDE" produce a
                                    				// row; other statuses are passed over.
                                    				if ("BDE".indexOf(dmc.get("payStatus")) >= 0) {
                                    					// Index order: 0 to 2 channel and references, 3 and
                                    					// 4 name, 5 plan, 6 receive date, 7 send date, 8 pay
                                    					// date, 9 effective or policy date, 10 to 12 amounts
                                    					// and pay code, 13 day count, 14 policy number.
                                    					String[] data = new String[15];
                                        				data[0] = dmn.get("channelCode");
                                        				data[1] = dmn.get("referenceNo1");
                                        				data[2] = dmn.get("referenceNo2");
                                        				data[3] = dmn.get("firstName");
                                        				data[4] = dmn.get("lastName");
                                        				data[5] = dmapp.get("planCode");
                                        				data[6] = dmn.get("receiveDate");																				
                                        				data[7] = dmc.get("sendDate");
                                        				data[8] = dmc.get("payDate");
															
                                        				data[10] = dmn.get("amountTL");
                                        				data[11] = dmc.get("amountReceive");
                                        				data[12] = dmc.get("payCodePay");
								
                                        		       if (dmapp.get("policyNo").startsWith("92")){
                                        		        	data[9] = dmapp.get("policyDate");
                                        		        	data[13] = M.itoc(DateInfo.calDay(payDate,dmapp.get("policyDate")));  
                                        		         }else{
                                        		        	data[9] = dmapp.get("effectiveDate");
                                        		        	data[13] = M.itoc(DateInfo.calDay(payDate,dmapp.get("effectiveDate")));
                                        		         }        
																											     				
                                        				data[14] = dmapp.get("policyNo");
                                        				vdata.add(data);	
                                    			
                                        				}// if(payStatus)   
                                    			}
                                    		}//if equal appRefNo
                             }//if sDate eDate

                             
                        }
            			}
            		}
            	}//for
    
            return vdata;
        
	}
	// latest pay date of the paid (B, D, E) counter-service records for the given references
	String getPayDate(String channelCode,String ref1,String ref2) throws Exception {
				Mrecord counter = CFile.opens("dmcounterservice@cunderwrite");
                // This starting value is returned unchanged when no paid record matches, so
                // callers receive 00000000 rather than null.
                String payDate = "00000000";
                
                // References are filled to 8 characters for the seek but compared after trim, so
                // stored values with or without trailing fill still match.
                for ( boolean more = counter.equalGreat(channelCode+TextUtility.fillString(ref1,8,false)+TextUtility.fillString(ref2,8,false));
                		more && counter.get("channelCode").equals(channelCode)
                            && counter.get("referenceNo1").trim().equals(ref1.trim())
                            && counter.get("referenceNo2").trim().equals(ref2.trim()); more = counter.next()){
                        if ( "BDE".indexOf(counter.get("payStatus")) >= 0){
                        if (M.cmps(counter.get("payDate"), payDate) > 0) 
                           payDate = counter.get("payDate");    
                        }
                }
                
                return payDate;
            
                
          }       

}//end
