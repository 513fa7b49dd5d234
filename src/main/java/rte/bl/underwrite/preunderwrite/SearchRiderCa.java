/*
 * Reads the nbrider@cbranch rows for the temporary policy number passed in and turns each into a
 * six-element row. A row holds the tag "record", the contract code, the formatted sum, the
 * premium, the extra premium (extraEM plus extraEU) and an order number. Two specific contract
 * codes get the fixed order numbers 1 and 2, and every other code takes the next value of a
 * counter that starts at 3. A final "total" row carries the summed premium, the summed extra
 * premium and the counter plus one. The list is returned with code 0, or an "Error" result with
 * code -1 if an exception is caught.
 */
package rte.bl.underwrite.preunderwrite;

import insure.RiderSpec;
import insure.TLPlan;

import java.util.ArrayList;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.claim.CM;
import utility.support.DateInfo;

/**
 * Class name SearchRiderCa.
 *
 *
 */
public class SearchRiderCa implements Task 
{
  TLPlan pc = null;
  String dateBack = M.nextdate(M.sysdate(),-30);
  String dateBackSub = dateBack.substring(0,6);
  String dateBackBack = M.nextdate(M.sysdate(),-180);
  String dateBackBackSub = dateBackBack.substring(0,6);
  String sysDate = M.sysdate();
  String currentDate = DateInfo.sysDate();  
  

  
  /**
   * Method execute. Lists the riders of a temporary policy with a total row.
   */
  public Result execute(Object param)
  {  
	  
	 		System.out.println("bingo");
			// This file is opened before the try, so a failure here reaches the caller instead of
			// becoming the Error result.
			Mrecord nb = Masic.opens("nbrider@cbranch");
			ArrayList v = new ArrayList();
			String rec[] = {"","","","","",""};
		    String ifyA1 = M.stou("\u00aa\u00c7");
		    String ifyB1 = M.stou("\u00b7\u00be");
		    		    
			String totalPremium = "0";
			String totalM = "0";
			
			try {
			
				String applNo = (String)param;
				// i starts at 2 so the first ordinary contract gets 3. For example, ordinary
				// contracts X and Y get 3 and 4, and the total row gets 5. If only the two fixed
				// codes occur, the total row gets 3.
				int i=2;
				boolean suc =  nb.great(applNo);
			    // The loop runs while each cursor call succeeds and the current row's tempPolicyNo
			    // still equals applNo.
			    while (suc & applNo.equals(nb.get("tempPolicyNo")))
			    {
					String ifx = nb.get("contract");
					String ify = RiderSpec.riderType(ifx).name();
					System.out.println("contract show >> "+ifx);
			    	
			    	// extraEM and extraEU are added as numeric strings before the result is
			    	// formatted.
			    	String premiumM =  M.edits(M.addnum(nb.get("extraEM"),nb.get("extraEU")));
					String premium = M.edits(nb.get("sum"));
					String premious = M.edits(nb.get("premium"));
					System.out.println("rider premium >"+premious);
					
				    if (ifyA1.equals(ifx.trim())) {
				    	 rec = new String[]{"record",ifx,premium,premious,premiumM,1+""};
				    	 System.out.println("show param \u00aa\u00c7  >> "+rec);
				    } else if(ifyB1.equals(ifx.trim())){
				    	rec = new String[]{"record",ifx,premium,premious,premiumM,2+""};
				    } else {
				    	i++;
				    	rec = new String[]{"record",ifx,premium,premious,premiumM, i+""};
				    	System.out.println("show param not  >> "+rec);
				    }	
				    
				    System.out.println("rider total >"+CM.removeCharacter(premious, ','));
				    // Commas are removed from the formatted values before they are added to the
				    // running totals with M.addnum.
				    totalPremium = M.addnum(totalPremium, CM.removeCharacter(premious, ','));
				    totalM = M.addnum(totalM, CM.removeCharacter(premiumM, ','));
				     				     
				    v.add(rec);
					suc = nb.next();
			 }
			    // The total row puts "-" in the sum column and formats both totals again for
			    // display.
			    String rec2[] = {"total",M.stou("\u00c3\u00c7\u00c1"),"-",M.edits(totalPremium),M.edits(totalM),i+1+""};
			    
			    v.add(rec2);
			    nb.close();
			 }
			catch (Exception ex) {
				return new Result("Error", -1);
			}
     return new Result(v,0);
     
  }  
}
