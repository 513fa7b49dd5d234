/*
 * Builds one of five underwriting reports into a temporary record file and returns that file's
 * name. result() reads branch, period, plan code and report type from the parameter array, then
 * getSpec and getLayout choose the record layout and key segments for that type. One filler method
 * writes the rows: three of them scan the "cbranch" payment files for the period,
 * newcaseCommission scans the period's daily file, and duePolicy walks distributors and their
 * policies. Each scan checks the policy's distributor against the requested branch, and most rows
 * take the fee breakdown that getComRate's rate feeds.
 */
package rte.bl.underwrite.channel;

import insure.Insure;
import insure.PlanSpec;

import java.util.Vector;

import layout.branch.busdev2.Rduepolicy;
import layout.branch.busdev2.Rnbcomm;
import layout.branch.busdev2.Rrwcomm;
import layout.branch.busdev2.Rrwprem;
import layout.branch.busdev2.Rrwtotcomm;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.branch.PayBy;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.BankAssure;
import utility.underwrite.UNW;

public class CompReportFile540316 extends Mrte
{
  public boolean paramOK(Object param)
  {
    return CheckParam.checkObjectArray(param,0);
  }
  
  public Object result(Object param) throws Exception
  {
	// Parameter layout is branch, period, plan code, then report type as a numeric string; the
	// plan code is not used for type 5.
	String [] array = (String[]) param; 
  	String branch = array[0];
  	String period = array[1];
	
	String planCode = array[2];
	int reportType = M.ctoi(array[3]);
	
    // The temp file's layout and key depend on reportType, so it must be built before the filler
    // runs; the filler's fields must match that layout.
    Mrecord newcases = Masic.makeTemp("rptcunw",getSpec(reportType));
    	
	if (reportType==1){
		newcaseCommission(newcases,branch,period,planCode);
	}else if (reportType==2){
		renewCommission(newcases,branch,period,planCode);
	}else if (reportType==3){
		renewPremium(newcases,branch,period,planCode);
	}else if (reportType==4){
		duePolicy(newcases,branch,period,planCode);
	}else if (reportType==5){
		totalRenewCommission(newcases,branch,period);
	}

	System.out.println("No Of Record = " + newcases.fileSize());
    // The caller receives only the temp file's name, not the records.
    return newcases.name();

  }
  public void renewPremium(Mrecord reportFile,String branch,String period,String planCode) throws Exception
  {
  	// Two handles on the same distributor file are opened so one can hold the sales distributor
  	// while the other looks up that distributor's parent.
  	Mrecord poldistributor = CFile.opens("cunderwrite","distributor");
  	Mrecord sysdistributor = CFile.opens("cunderwrite","distributor");
  	Mrecord person = CFile.opens("mstperson","name");
  	Mrecord policy = CFile.opens("mstpolicy","ordmast");
  	
  	boolean sw;
  	
  	sysdistributor.start(3);
  	
  	// SMFunction.dsubFiles yields the names of the cbranch files to scan for the period; each is
  	// opened and scanned in turn.
  	String[] cbranchfile=SMFunction.dsubFiles(period+"01");
  	for (int i=0;i<cbranchfile.length;i++)
  	{
  		Mrecord cbranch = CFile.opens("cbranch",cbranchfile[i]);
  		
  		cbranch.start(3);
  		// Rows are read in index 3 order starting at the fixed "799" prefix plus the period; the
  		// loop ends at the first row whose forBranch plus the first six characters of payDate no
  		// longer equal this key, so matching rows must be contiguous in that index.
  		String key = "799" + period;
  		sw = cbranch.equalGreat(key);
  		
  		while (sw && (cbranch.get("forBranch") + (cbranch.get("payDate").substring(0,6))).compareTo(key)==0){
  			// The plan filter is bypassed when M.itis(planCode,'0') holds; otherwise only rows of
  			// the exact plan are kept.
  			if (M.itis(planCode,'0') || cbranch.get("planCode").compareTo(planCode)==0){
  				// Rows whose payStatus is "N" are skipped.
  				if (cbranch.get("payStatus").compareTo("N")!=0){
  					
  					String policyno = cbranch.get("reference").trim();
  					// Blanking the buffer first stops fields from the previous row leaking into
  					// this one, for example branch fields when the parent lookup below fails.
  					reportFile.set(' ');
  					// A row is written only when the policy and its sales distributor both exist
  					// and characters 1 to 3 of the distributor's parentStrID equal the requested
  					// branch.
  					if (policy.equal(policyno) && poldistributor.equal(policy.get("salesID")) && 
  						(poldistributor.get("parentStrID").substring(1,4).compareTo(branch)==0)){
  				    		
  				    	reportFile.set("employeeID",BankAssure.chEmpID(branch,poldistributor.get("employeeID")));
  				
  						if (sysdistributor.equal(poldistributor.get("parentStrID"))){
  				    		reportFile.set("branchCode",sysdistributor.get("strID").substring(6,9));
  				    		reportFile.set("branchName",sysdistributor.get("firstName"));
  				    	}
  				    	reportFile.set("effectiveDate",policy.get("effectiveDate"));
  				    	if (person.equal(policy.get("nameID"))){
  				    		reportFile.set("insuredName",UNW.getFullName(person));
  				   		}
  				   		
  				   		System.out.println(cbranch.get("submitNo"));
  				   		
  				   		reportFile.set("payDate",cbranch.get("payDate"));
  				   		reportFile.set("premium",cbranch.get("premium"));
  				   		
  				   		// Payment type 'A' shows as "-"; any other first character is turned into
  				   		// text by PayBy.getDesc.
  				   		reportFile.set("paymentType",(cbranch.get("paymentType").charAt(0)=='A')?"-":PayBy.getDesc(cbranch.get("paymentType").charAt(0)));
  					    reportFile.set("payPeriod",cbranch.get("payPeriod").trim());
  					    reportFile.set("policyNo",policyno);
  					    reportFile.set("rpNo",cbranch.get("rpNo"));
  					    reportFile.set("planCode",cbranch.get("planCode"));
  				   		reportFile.insert();
  				  	}
  				}
				
  			}
  			sw = cbranch.next();			
  		}
  		
  	} // End for
  }  
  /**
   * Aggregates renewal payments into one row per branch code (the only key segment for type 5),
   * summing count, sum assured, premium and fee including VAT, then derives the other fee fields
   * in a second pass over the finished rows.
   */
  public void totalRenewCommission(Mrecord reportFile,String branch,String period) throws Exception
  {
  
  	Mrecord poldistributor = CFile.opens("cunderwrite","distributor");
  	Mrecord sysdistributor = CFile.opens("cunderwrite","distributor");
  	CFile.opens("mstperson","name");
  	Mrecord policy = CFile.opens("mstpolicy","ordmast");
  	
  	boolean sw,p;
  	
  	sysdistributor.start(3);
  	
  	String[] cbranchfile=SMFunction.dsubFiles(period+"01");
  	for (int i=0;i<cbranchfile.length;i++)
  	{
  		Mrecord cbranch = CFile.opens("cbranch",cbranchfile[i]);
  		
  		cbranch.start(3);
  		String key = "799" + period;
  		sw = cbranch.equalGreat(key);
  		
  		while (sw && (cbranch.get("forBranch") + (cbranch.get("payDate").substring(0,6))).compareTo(key)==0){
  			if (cbranch.get("payStatus").compareTo("N")!=0){
  					
  				String policyno = cbranch.get("reference").trim();
  				reportFile.set(' ');
  				if (policy.equal(policyno) && poldistributor.equal(policy.get("salesID")) && 
  					(poldistributor.get("parentStrID").substring(1,4).compareTo(branch)==0)){
                 				    		
  				   // When the parent lookup fails, sysdistributor is cleared, so the amounts are
  				   // credited to a row with a blank branch code and name.
  				   if(!sysdistributor.equal(poldistributor.get("parentStrID"))) { System.out.println("Cannot find : " + poldistributor.get("parentStrID")); sysdistributor.set(' '); }
  				   // The report is keyed by branch code alone, so this finds the running total row
  				   // for characters 6 to 8 of the parent's strID; p records whether it already
  				   // exists.
  				   p = reportFile.equal(sysdistributor.get("strID").substring(6,9));
  				   if(!p){ 
  				   		// A new total row is zero-filled so that the M.addnum calls below start
  				   		// from zero.
  				   		reportFile.set('0');
  				   		reportFile.set("branchCode",sysdistributor.get("strID").substring(6,9));
  				   		reportFile.set("branchName",sysdistributor.get("firstName"));
  				   }
  				   reportFile.set("count",M.addnum(reportFile.get("count"),"1"));
  				   reportFile.set("sum",M.addnum(reportFile.get("sum"),policy.get("sum")));
  				   System.out.println(cbranch.get("submitNo"));
  				   reportFile.set("premium",M.addnum(reportFile.get("premium"),cbranch.get("premium")));
                 				
                   String comrate = getComRate(cbranch.get("planCode"),cbranch.get("payPeriod"));
                   
                   // The fee including VAT is accumulated per payment, because the rate can differ
                   // per plan and pay period.
                   reportFile.set("incFee",M.addnum(reportFile.get("incFee"), M.multiply(cbranch.get("premium"),comrate,2)));
                   // An existing row is rewritten in place; a new one is inserted.
                   if(p) reportFile.update();
                   else reportFile.insert();
                 					    
  				}// End if
  			}// End if
			
  			sw = cbranch.next();			
  		}// End while
  		
  	} // End for
  	// The split of fee into excluding-VAT, VAT, tax and net is done once per branch row from the
  	// accumulated incFee, after all payments are summed; for incFee 2700.00 this gives excFee
  	// 2523.36, VAT 176.64, TAX 75.70, netFee 2624.30.
  	p = reportFile.first();
  	while(p){
  		reportFile.set("excFee",M.addnum(reportFile.get("excFee"), 
  		                               M.divide(M.multiply(reportFile.get("incFee"),"100",2),"107",2) ));
  		reportFile.set("VAT",M.addnum(reportFile.get("VAT"), M.subnum(reportFile.get("incFee"),reportFile.get("excFee"),2))); 
  		reportFile.set("TAX",M.addnum(reportFile.get("TAX"),M.multiply(reportFile.get("excFee"),"0.03",2)));
  		reportFile.set("netFee",M.addnum(reportFile.get("netFee"),M.subnum(reportFile.get("incFee"),reportFile.get("TAX"),2)));	 				    
  		reportFile.update();
  		p = reportFile.next();
  	}
  	
  }

  /**
   * Writes one row per qualifying renewal payment, using the same scan and filters as
   * renewPremium, with the full fee breakdown computed for that payment alone.
   */
  public void renewCommission(Mrecord reportFile,String branch,String period,String planCode) throws Exception
  {
  	Mrecord poldistributor = CFile.opens("cunderwrite","distributor");
  	Mrecord sysdistributor = CFile.opens("cunderwrite","distributor");
  	Mrecord person = CFile.opens("mstperson","name");
  	Mrecord policy = CFile.opens("mstpolicy","ordmast");
  	
  	boolean sw;
  	
  	sysdistributor.start(3);
  	
  	String[] cbranchfile=SMFunction.dsubFiles(period+"01");
  	for (int i=0;i<cbranchfile.length;i++)
  	{
  		Mrecord cbranch = CFile.opens("cbranch",cbranchfile[i]);
  		
  		cbranch.start(3);
  		String key = "799" + period;
  		sw = cbranch.equalGreat(key);
  		
  		while (sw && (cbranch.get("forBranch") + (cbranch.get("payDate").substring(0,6))).compareTo(key)==0){
  			if (M.itis(planCode,'0') || cbranch.get("planCode").compareTo(planCode)==0){
  				if (cbranch.get("payStatus").compareTo("N")!=0){
  						
  					String policyno = cbranch.get("reference").trim();
  					reportFile.set(' ');
  					if (policy.equal(policyno) && poldistributor.equal(policy.get("salesID")) && 
  						(poldistributor.get("parentStrID").substring(1,4).compareTo(branch)==0)){
  				    		
  				    	reportFile.set("employeeID",BankAssure.chEmpID(branch,poldistributor.get("employeeID")));
  				
  						if (sysdistributor.equal(poldistributor.get("parentStrID"))){
  				    		reportFile.set("branchCode",sysdistributor.get("strID").substring(6,9));
  				    		reportFile.set("branchName",sysdistributor.get("firstName"));
  				    	}
  				    	reportFile.set("effectiveDate",policy.get("effectiveDate"));
  				    	if (person.equal(policy.get("nameID"))){
  				    		reportFile.set("insuredName",UNW.getFullName(person));
  				   		}
  				   		
  				   		System.out.println(cbranch.get("submitNo"));
  				   		
  				   		
  				   		reportFile.set("premium",cbranch.get("premium"));
  				   		
  				   		reportFile.set("policyNo",policyno);
  					    reportFile.set("submitNo",cbranch.get("submitNo"));
  					    reportFile.set("planCode",cbranch.get("planCode"));
  				    	reportFile.set("payPeriod",cbranch.get("payPeriod").trim());
  				    	
  				    	// For premium 10000.00 at rate 0.27: incFee 2700.00, excFee
  				    	// 2700.00*100/107 = 2523.36, VAT 176.64, TAX 3% of excFee = 75.70, netFee
  				    	// incFee minus TAX = 2624.30.
  				    	String comrate = getComRate(cbranch.get("planCode"),cbranch.get("payPeriod"));
  				    	reportFile.set("incFee", M.multiply(cbranch.get("premium"),comrate,2));
  				    	reportFile.set("excFee",M.divide(M.multiply(reportFile.get("incFee"),"100",2),"107",2) );
                 				reportFile.set("VAT", M.subnum(reportFile.get("incFee"),reportFile.get("excFee"),2));            
  				    	reportFile.set("TAX",M.multiply(reportFile.get("excFee"),"0.03",2));
  				    	reportFile.set("netFee", M.subnum(reportFile.get("incFee"),reportFile.get("TAX"),2));
                                 				    
  				   		reportFile.insert();
  				  	}
  				}
				
  			}
  			sw = cbranch.next();			
  		}
  		
  	} // End for
  }
  /**
   * Writes one row per new case in the period's daily file for the branch, taking policy data from
   * the daily row and distributor data through the policy's salesID in "nbapplication".
   */
  public void newcaseCommission(Mrecord reportFile,String branch,String period,String planCode) throws Exception
  {
  	Mrecord daily = CFile.opens("cunderwrite","daily" + period);
  	Mrecord policy = CFile.opens("cbranch","nbapplication");
  	Mrecord poldistributor = CFile.opens("cunderwrite","distributor");
  	Mrecord sysdistributor = CFile.opens("cunderwrite","distributor");
  	
  	sysdistributor.start(3);
  	policy.start(3);
  	
  	// The scan starts past the "P99" key and keeps only rows whose regionCode is exactly "P99",
  	// stopping at the first row that differs.
  	boolean sw = daily.great("P99");
  	while(sw && daily.get("regionCode").compareTo("P99")==0){
  		// Only daily rows whose agent begins with the branch code are considered.
  		if (daily.get("agent").startsWith(branch)){  			  			
  			if (M.itis(planCode,'0') || daily.get("planCode").compareTo(planCode)==0){
  				if (policy.equal(daily.get("policyNo"))){
  					// If the sales distributor is not found, the row is still written with blank
  					// employee and branch fields.
  					reportFile.set(' ');
  					
  					if (poldistributor.equal(policy.get("salesID"))){
  						
  						if (poldistributor.get("parentStrID").substring(1,4).compareTo(branch)!=0){
  							// The cursor must advance before continue, or the loop would examine
  							// the same daily row forever.
  							sw = daily.next();
  							continue;
  						}
  						reportFile.set("employeeID",BankAssure.chEmpID(branch,poldistributor.get("employeeID")));
  					
  						if (sysdistributor.equal(poldistributor.get("parentStrID"))){
  				    		reportFile.set("branchCode",sysdistributor.get("strID").substring(6,9));
  				    		reportFile.set("branchName",sysdistributor.get("firstName"));
  				    	}

  				    }
                 				// The fixed pay period "0101" selects the rate by its first two
                 				// characters, "01".
                 				String comrate = getComRate(daily.get("planCode"),"0101");
                 				reportFile.set("policyNo",daily.get("policyNo"));
  				    	reportFile.set("insuredName",daily.get("insuredName"));	
  				    	reportFile.set("lifeSum",daily.get("lifeSum"));
                 				reportFile.set("totalPremium", daily.get("totalPremium"));
  				    	reportFile.set("effectiveDate",daily.get("effectiveDate"));
  				    	reportFile.set("planCode",daily.get("planCode"));
                 				 reportFile.set("incFee",M.multiply(daily.get("totalPremium"), comrate, 2));
                 			       reportFile.set("excFee",M.divide(M.multiply(reportFile.get("incFee"),"100",2),"107",2) );
                 			       reportFile.set("VAT",M.subnum(reportFile.get("incFee"), reportFile.get("excFee") ,2) );            
  				           reportFile.set("TAX",M.multiply(reportFile.get("excFee"),"0.03",2));
  				    	reportFile.set("netFee",M.subnum(reportFile.get("incFee"), reportFile.get("TAX"),2));
                 				  
  				    	reportFile.insert();  				  	
  				}
  			}

  		}
  		sw = daily.next();
  	}
  }
  // Commission rate depends on the policy year (first two characters of the pay period)
  private String getComRate(String planCode,String payPeriod)
  {

  
  	// The decision rests only on the first two characters of payPeriod, compared by M.cmps against
  	// "1" and "2"; everything else gets 0.01, and planCode is not consulted.
  	String s = payPeriod.substring(0,2);
  	if (M.cmps(s,"1")==0){
  		return "0.27";
  	}else if (M.cmps(s,"2")==0){
  		return "0.02";
  	}else{
  		return "0.01";
  	}
  }//end method
   	
  /**
   * Lists policies whose due date falls in the period, walking each distributor under the branch
   * and then each policy sold under that distributor's salesID, and fetching the next premium from
   * another rte.
   */
  public void duePolicy(Mrecord reportFile,String branch,String period,String planCode) throws Exception
  {
  	Mrecord poldistributor = CFile.opens("cunderwrite","distributor");
  	Mrecord policy = CFile.opens("mstpolicy","ordmast");
  	Mrecord person = CFile.opens("mstperson","name");
 	Mrecord address = CFile.opens("mstperson","address");
  	Mrecord sysdistributor = CFile.opens("cunderwrite","distributor");
  	
  	boolean sw;
  	
  	sysdistributor.start(3);
  	// Distributor index 4 is scanned from "B" plus the branch while parentStrID starts with that
  	// prefix; policy index 3 is scanned per salesID.
  	poldistributor.start(4);
  	policy.start(3);
  	
  	String key = "B" + branch;
  	sw= poldistributor.great(key);
  	
  	while (sw && poldistributor.get("parentStrID").startsWith(key)){
  		String salesId = poldistributor.get("salesID");
  		boolean sw2 = policy.great(salesId);
  		
  		while (sw2 && policy.get("salesID").compareTo(salesId)==0){
  			// Only policies whose dueDate begins with the period are reported.
  			if (policy.get("dueDate").substring(0,6).compareTo(period)==0){
  				if (M.itis(planCode,'0') || policy.get("planCode").trim().compareTo(planCode)==0){
  					
  					// The RteMasterPremium call gets the policy number and the pay period after
  					// the current one, worked out by Insure.nextPayPeriod from payPeriod and mode.
  					String tmp[] = new String[]{policy.get("policyNo"),Insure.nextPayPeriod(policy.get("payPeriod"),policy.get("mode"))};
					Result rr = PublicRte.getResult("blmaster","rte.bl.master.RteMasterPremium",tmp);
  					
  					PlanSpec.getPlan(policy.get("planCode"));
  					
					reportFile.set(' ');
					reportFile.set("policyNo",policy.get("policyNo"));
					reportFile.set("insuredAge",policy.get("insuredAge"));
					reportFile.set("employeeID",BankAssure.chEmpID(branch,poldistributor.get("employeeID")));					

					if (sysdistributor.equal(poldistributor.get("parentStrID"))){
  				   		reportFile.set("branchCode",sysdistributor.get("strID").substring(6,9));
  				   		reportFile.set("branchName",sysdistributor.get("firstName"));
  				   	}
  				   	
					reportFile.set("sum",policy.get("sum"));
					// atYear is the first two characters of that next pay period.
					reportFile.set("atYear",tmp[1].substring(0,2));
					reportFile.set("effectiveDate",policy.get("effectiveDate"));
					reportFile.set("dueDate",policy.get("dueDate"));
					
					reportFile.set("policyStatus",policy.get("policyStatus1"));
					// Premium is filled only when the premium call reports status 0, from element
					// 9 of its result Vector; otherwise the field stays blank.
					if (rr.status()==0){
						reportFile.set("premium",((Vector)rr.value()).get(9).toString());
					}
					
					if (person.equal(policy.get("nameID"))){
       				reportFile.set("insuredName",UNW.getFullName(person));
					}
					if (address.equal(policy.get("contactAddressID"))){
						String[] s = UNW.format2LineAddress(address.get("address"),
                   								address.get("tumbon"),address.get("zipCode"));
						reportFile.set("address1",s[0]);
						// The second address line is cut to 100 characters.
						reportFile.set("address2",s[1].length()>100?s[1].substring(0,100):s[1]);
					}
					reportFile.insert();
  				}// End if
  				
  			}// End if
  			sw2 = policy.next();
  		}// End while
  		sw = poldistributor.next();
  	}// End while
  }
  /**
   * Key segments per type: types 1, 2 and 4 key on branch, employee and policy; type 3 adds
   * payDate in front and payPeriod at the end; type 5 keys on branch alone, which is what makes
   * totalRenewCommission keep one row per branch.
   */
  private MasicSpec getSpec(int reportType)
  {
	 Layout layout = getLayout(reportType);
	 MasicSpec spec = new MasicSpec(layout);
	 
	 spec.addKey(false,false);
	 if ((reportType==1)||(reportType==2)){
	 	spec.addSegment("branchCode");
	 	spec.addSegment("employeeID");
	 	spec.addSegment("policyNo");
	 }else if (reportType==3){
	 	spec.addSegment("payDate");
	 	spec.addSegment("branchCode");
	 	spec.addSegment("employeeID");
	 	spec.addSegment("policyNo");
	 	spec.addSegment("payPeriod");
	 }else if (reportType==4){
	 	spec.addSegment("branchCode");
	 	spec.addSegment("employeeID");
	 	spec.addSegment("policyNo");
   }else if(reportType==5){
   	spec.addSegment("branchCode");
   }
	 return spec;
  }
  private Layout getLayout(int reportType)
  {
  	Record rec = null;
  	if (reportType==1){
	 	rec = new Rnbcomm();
  	}else if (reportType==2){
	 	rec = new Rrwcomm();
  	}else if (reportType==3){
	 	rec = new Rrwprem();
  	}else if (reportType==4){
   		rec = new Rduepolicy();
  	}else if (reportType==5){
   		rec = new Rrwtotcomm();
  	}else{
  	 	// Report types outside 1 to 5 have no layout and get null.
  	 	return null;
  	}
  	 return rec.layout();
  }
}
