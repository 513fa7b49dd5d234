package rte.bl.underwrite.reinsurance;
import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.underwrite.ReinsFunction;

// Routines that apply each kind of alteration transaction to a record and recompute its
// reinsurance amounts and premium.
class ReadAlteration {	
	
private String			  workYear;
private Mrecord           reins, ex, pu, pay;
	

  public void cpToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
    String psRet = "0";

    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate"), 
                           altRec.get("insuredAge")));
    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                            altRec.get("commencementDate"), reins.get("effectiveDate"));

    String oldRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                    reins.get("sex"), altRec.get("insuredAge"), narYear,
                                    altRec.get("sumLife"), "N");
    altRec.set("planCode", altTrans.get("dummy").substring(8, 10));

    String amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                                  reins.get("sex"), altRec.get("insuredAge"), 
                                                  narYear, altRec.get("sumLife"), "N");
    altRec.set("narSumLife", M.setlen(amountRiskLife, 10));

    // calculate ps retention
    String xClass;
    if (M.itis(altRec.get("emRate"),'0') && M.itis(altRec.get("epLife"),'0')
    		 && M.itis(altRec.get("epTerm"),'0') && M.itis(altRec.get("accTime"),'0') 
    		 && M.itis(altRec.get("speRate"),'0') )
      xClass = "N";
    else
      xClass = "S";
    String retention = M.addnum(altRec.get("psRetLife"), reins.get("pvRetLife"), 0);
    retention = M.addnum(retention, altRec.get("psRetTerm"), 0);
    retention = M.addnum(retention, reins.get("pvRetTerm"), 0);
    psRet = findPsRetention(M.setlen(oldRiskLife, 10), M.setlen(amountRiskLife, 10), reins.get("commencementDate"), 
                            xClass, altRec.get("emRate"), retention, altRec.get("psRetLife"));
    altRec.set("psRetLife", psRet);

    // calculate new nar re
    String newNar = findNewNarRe(reins.get("planCode"), oldRiskLife, amountRiskLife, 
                               altRec.get("reLife"));
    altRec.set("reLife", newNar);

    // calculate new nar acc
    altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("reAcc"), altRec.get("insuredAge"), 
                                   altRec.get("attainedAge"), reins.get("payYear")));

    // calculate new nar term
    altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("reTerm"), narYear, altRec.get("planCode"), 
                                     reins.get("payYear")));

    // calculate nar of main policy
    amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
                        altRec.get("insuredAge"), narYear, altRec.get("reLife"), "O");
    altRec.set("narLife", M.setlen(amountRiskLife, 10));

    // calculate premium
    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));

    altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1, 3));
  }

  public void caToAlter(TempFile altTrans, Rtemp altRec, String dummy) throws Exception {
    String oldPsRet = "00000000";
    String oldPsRe = "0000000000";
    String psRe = "0000000000";
    String psRet = "0";
    String amtNar = "0";
    String newSum = "0000000000";
    String oldSum = "0000000000";

    String xClass;
    if (M.itis(altRec.get("emRate"),'0') && M.itis(altRec.get("epLife"),'0')
       && M.itis(altRec.get("epTerm"),'0') && M.itis(altRec.get("accTime"),'0') 
       && M.itis(altRec.get("speRate"),'0') )
      xClass = "N";
    else
      xClass = "S";

    switch (altTrans.get("cardCode").charAt(2)) {
      case 'A' :
      case 'C' :
	        oldSum = altRec.get("sumAcc");
	        newSum = "00" + altTrans.get("dummy").substring(8, 16);
	        oldPsRe = altRec.get("reAcc");
	        String retention = M.addnum(altRec.get("psRetAcc"), reins.get("pvRetAcc"), 0);
                oldPsRet = altRec.get("psRetAcc");
                psRet = findPsRetention(oldSum, newSum, reins.get("commencementDate"), 
                            xClass, altRec.get("emRate"), retention, altRec.get("psRetAcc"));
                altRec.set("psRetAcc", M.setlen(psRet, 8));
                break;
      case 'T' :
	        oldSum = altRec.get("sumTerm");
	        newSum = "00" + altTrans.get("dummy").substring(8, 16);
	        oldPsRe = altRec.get("reTerm");
                // find pv retention
	        retention = M.addnum(altRec.get("psRetLife"), reins.get("pvRetLife"), 0);
	        retention = M.addnum(retention, altRec.get("psRetTerm"), 0);
	        retention = M.addnum(retention, reins.get("pvRetTerm"), 0);
                oldPsRet = altRec.get("psRetTerm");
                // find ps retention
                psRet = findPsRetention(oldSum, newSum, reins.get("commencementDate"), 
                         	xClass, altRec.get("emRate"), retention, altRec.get("psRetTerm"));
                altRec.set("psRetTerm", M.setlen(psRet, 8));
                break;
    }

    // find ps re
    if (altRec.get("reType").charAt(0)== 'T'
               && M.match(2, dummy, 0, "MG", 0) 
               && M.cmps(oldSum, newSum)<0 ) {
       if (M.cmps(psRet,oldPsRet)>0 )
	   psRe = M.subnum(newSum, psRet);
       else
         psRe = M.subnum(newSum, reins.get("psRetAcc"));
       String mgLimit = ReinsFunction.findMGLimit(xClass, reins.get("commencementDate"),
       						altRec.get("emRate"));
       	   if (M.cmps(M.setlen(psRe,10), M.setlen(mgLimit,10)) > 0
       	      	&& M.match(2, altRec.get("companyCode"), 0, "MG", 0)) {
       	    	psRe = mgLimit;
		if (M.cmps(dummy.substring(2, 4), "01")==0 )
      		    altRec.set("remark", "insert Union cession");
      	   }
       if (M.cmps(dummy.substring(2, 4), "01")>0 && !M.match(2, altRec.get("companyCode"), 0, "MG", 0))
       		psRe = M.subnum(psRe, mgLimit);
    }
    else if (M.cmps(oldSum, newSum)<0 ) {
	  if (M.cmps(psRet, oldPsRet)>0 )
	     psRe = M.subnum(newSum, psRet);
	  else {
	  	 psRe = M.subnum(newSum, altRec.get("psRetAcc"));
	     String oldNARSum;
	     if (M.itis(altRec.get("reAcc"), '0')) {
            String sumLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
    					reins.get("sex"), altRec.get("insuredAge"), "01", 
    					altRec.get("sumLife"), "N");
	    	sumLife = M.setlen(sumLife, 10);
            oldPsRe = altRec.get("reLife");
	    	oldNARSum = M.subnum(sumLife, M.addnum(reins.get("psRetLife"), 
							reins.get("psRetTerm")));
         }
         else {
            oldPsRe = altRec.get("reAcc");
            oldNARSum = M.subnum(oldSum, altRec.get("psRetAcc"));
         }
         String ratio = M.divide(oldPsRe, oldNARSum, 10);
         psRe = M.multiply(ratio, psRe, 0);
    	}
    } else {
    	  psRe = newSum;
          String oldNARSum = oldSum;
          String ratio = M.divide(oldPsRe, oldNARSum, 10);
          psRe = M.multiply(ratio, psRe, 0);	
    }

    // calculate sum of nar sumrisk 
    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate")
                           , altRec.get("insuredAge")));

    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                      altRec.get("commencementDate"), reins.get("effectiveDate"));

    if (altTrans.get("cardCode").charAt(2) != 'A' && altTrans.get("cardCode").charAt(2) != 'T') {
    	if (M.cmps(newSum, "0")==0) {
    		altRec.set("sumLife", newSum);
	    	altRec.set("narSumLife", newSum);	 
	    	altRec.set("narLife", newSum);	 
	    	altRec.set("sumTerm", newSum);
	    	altRec.set("narSumTerm", altRec.get("narSumLife"));	 
	    	altRec.set("narTerm", altRec.get("narLife"));	 
	    	altRec.set("sumAcc", newSum);
	    	altRec.set("narSumAcc", altRec.get("narSumTerm"));	 
	    	altRec.set("narAcc", altRec.get("narLife"));	 
	    	altRec.set("reLife", altRec.get("narSumLife"));	 
	    	altRec.set("reAcc", altRec.get("reLife"));	 
	    	altRec.set("reTerm", altRec.get("reLife"));	 
    	} else {
			    	
	    	altRec.set("sumLife", newSum);
	    	amtNar = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"),
	    			reins.get("sex"), altRec.get("insuredAge"), "01", altRec.get("sumLife"), "N");
	    	altRec.set("narSumLife", amtNar);
		    	  	
	    	//*** CALCULATE non-leveled re ***
	    	amtNar = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec.get("cession"), 
	    	    				altRec.get("planCode"), reins.get("sex"), altRec.get("insuredAge"), 
	    	    				narYear, newSum, reins.get("pStatus"), workYear, 
	    	    				altRec.get("companyCode"), reins.get("effectiveDate"));
	    	altRec.set("narLife", amtNar);
	    	altRec.set("sumTerm", newSum);
		altRec.set("narSumTerm", altRec.get("narSumLife"));	 
	    	altRec.set("narTerm", altRec.get("narLife"));	 
	    	altRec.set("sumAcc", newSum);
	    	altRec.set("narSumAcc", altRec.get("narSumTerm"));	 
	    	altRec.set("narAcc", altRec.get("narLife"));	 
	     	    					
			    //*** calculate RE ***
	    	altRec.set("reLife", M.multiply(altRec.get("narSumLife"), "0.5", 0));
	    	altRec.set("reAcc", altRec.get("reLife"));
	    	altRec.set("reTerm", altRec.get("reLife"));
		  }  				    	
    } else {
    	amtNar = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
    			altRec.get("insuredAge"), "01", altRec.get("sumLife"), "N");
        altRec.set("narSumLife", M.setlen(amtNar, 10));
    	amtNar = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
    			altRec.get("insuredAge"), narYear, altRec.get("reLife"), "O");
        altRec.set("narLife", M.setlen(amtNar, 10));
    	if (altTrans.get("cardCode").charAt(2) == 'A') {
    		altRec.set("sumAcc", newSum);
    		altRec.set("narSumAcc", altRec.get("sumAcc"));	 
    		altRec.set("narAcc", ReinsFunction.narAccOK(psRe, altRec.get("insuredAge"), 
                               altRec.get("attainedAge"), reins.get("payYear")));
    		altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"), narYear, altRec.get("planCode"), 
    					                     reins.get("payYear")));
    	}
    	else {
    		altRec.set("sumTerm", newSum);
    		altRec.set("narSumTerm", altRec.get("sumTerm"));	 
    		altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"), altRec.get("insuredAge"), 
                               altRec.get("attainedAge"), reins.get("payYear")));
    		altRec.set("narTerm", ReinsFunction.narTermOK(psRe, narYear, altRec.get("planCode"), 
    					                     reins.get("payYear")));
    	}
    	altRec.set("reAcc", altRec.get("narAcc"));
    	altRec.set("reTerm", altRec.get("narTerm"));
    }

    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));



	altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1, 3));
  }

  public void clToAlter(TempFile altTrans, Rtemp altRec, String dummy) throws Exception {

    String psRe = "0000000000";
    String psRet = "0";
    String amt = "0";
    String oldPsRet = "00000000";

    String oldSum = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                   reins.get("sex"), altRec.get("insuredAge"),
                                   "01", altRec.get("sumLife"), "N");
    oldSum = M.setlen(oldSum, 10);
    altRec.set("sumLife", altTrans.get("dummy").substring(8, 16));
    String newSum = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                   reins.get("sex"), altRec.get("insuredAge"),
                                   "01", altRec.get("sumLife"), "N");
    newSum = M.setlen(newSum, 10);

    // calculate ps retention
    String xClass;
    if (M.itis(altRec.get("emRate"),'0') && M.itis(altRec.get("epLife"),'0')
       && M.itis(altRec.get("epTerm"),'0') && M.itis(altRec.get("accTime"),'0') 
       && M.itis(altRec.get("speRate"),'0') )
      xClass = "N";
    else
      xClass = "S";
    String retention = M.addnum(altRec.get("psRetLife"), reins.get("pvRetLife"), 0);
    retention = M.addnum(retention, altRec.get("psRetTerm"), 0);
    retention = M.addnum(retention, reins.get("pvRetTerm"), 0);
    oldPsRet = altRec.get("psRetLife");
    psRet = findPsRetention(oldSum, newSum, reins.get("commencementDate"), xClass, altRec.get("emRate"), 
    				retention, altRec.get("psRetLife"));
    altRec.set("psRetLife", psRet);
   
    // find ps re
    if (altRec.get("reType").charAt(0)== 'T'
               && M.match(2, dummy, 0, "MG", 0) 
               && M.cmps(oldSum, newSum)<0 ) {

       if (M.cmps(psRet,oldPsRet)>0 )
	   psRe = M.subnum(newSum, psRet);
       else {
         psRe = M.subnum(newSum, oldPsRet);
	 psRe = M.subnum(psRe, altRec.get("psRetTerm"));
       }
       
       String mgLimit = ReinsFunction.findMGLimit(xClass, reins.get("commencementDate"),
       						altRec.get("emRate"));
       	   if (M.cmps(M.setlen(psRe,10), M.setlen(mgLimit,10)) > 0
       	      	&& M.match(2, altRec.get("companyCode"), 0, "MG", 0)) {
       	    	psRe = mgLimit;
		if (M.cmps(dummy.substring(2, 4), "01")==0 )
      		    altRec.set("remark", "insert Union cession");
      	   }
       if (M.cmps(dummy.substring(2, 4), "01")>0 && !M.match(2, altRec.get("companyCode"), 0, "MG", 0))
       		psRe = M.subnum(psRe, mgLimit);
    }
    else if (M.cmps(oldSum, newSum)<0 ) {
	  if (M.cmps(psRet, oldPsRet)>0 )
	     psRe = M.subnum(newSum, psRet);
	  else {
	     psRe = M.subnum(newSum, oldPsRet);
	     psRe = M.subnum(psRe, altRec.get("psRetTerm"));
    		
 	     String oldPsRe = altRec.get("reLife");
	     String oldNARSum = M.subnum(oldSum, M.addnum(oldPsRet, altRec.get("psRetTerm")));

             String ratio = M.divide(oldPsRe, oldNARSum, 10);
             psRe = M.multiply(ratio, psRe, 0);
    	  }    	
    }
    else {
    	  psRe = newSum;
    	  String oldPsRe = altRec.get("reLife");
	     String oldNARSum = oldSum;

             String ratio = M.divide(oldPsRe, oldNARSum, 10);
             psRe = M.multiply(ratio, psRe, 0);
    }
    	
    // calculate sum of nar sumrisk 
    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate")
                           , altRec.get("insuredAge")));
    altRec.set("narSumLife", newSum);
	
    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                      altRec.get("commencementDate"), reins.get("effectiveDate"));

    if (PlanType.isReGIOPlan(altRec.get("planCode"))){
        String[] amtx = ReinsFunction.findGIOReLife(pu, ex, pay,
                altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), altRec.get("insuredAge"), 
                narYear, altRec.get("sumLife"), reins.get("pStatus"), workYear, 
                altRec.get("companyCode"), reins.get("effectiveDate"));
		altRec.set("narLife", amtx[0]);
		altRec.set("reLife", amtx[0]);
		altRec.set("psRetLife", amtx[1].substring(2));
    } else {
       altRec.set("reLife", M.setlen(psRe, 10));
       amt = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"),
       			 altRec.get("insuredAge"), narYear, altRec.get("reLife"), "O");
       altRec.set("narLife", M.setlen(amt, 10));
    }

    // calculate new nar acc
    altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"), altRec.get("insuredAge"), 
                                   altRec.get("attainedAge"), reins.get("payYear")));

    // calculate new nar term
    altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"), narYear, altRec.get("planCode"), 
                                     reins.get("payYear")));

    // calculate premium
    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));


	altRec.set("altCode", altRec.get("altCode").trim() + altTrans.get("cardCode").substring(1, 3));
  }


  public void emToAlter(TempFile altTrans, Rtemp altRec) throws Exception {

    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate")
                           , altRec.get("insuredAge")));
    altRec.set("emRate", altTrans.get("dummy").substring(8, 12));
    altRec.set("epLife", altTrans.get("dummy").substring(12, 18));
    altRec.set("epTerm", altTrans.get("dummy").substring(18, 24));
    altRec.set("epYrLife", altTrans.get("dummy").substring(24, 26));
    altRec.set("epYrTerm", altTrans.get("dummy").substring(26, 28));
    altRec.set("accTime", altTrans.get("dummy").substring(28, 33));
    altRec.set("accyear", altTrans.get("dummy").substring(33, 35));
    altRec.set("speRate", altTrans.get("dummy").substring(35, 41));
    altRec.set("speYear", altTrans.get("dummy").substring(41, 43));
    altRec.set("declineAcc", altTrans.get("dummy").substring(43, 44));

    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                      altRec.get("commencementDate"), reins.get("effectiveDate"));

    if (!M.itis(altRec.get("reLife"),'0')) {
       String amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                                  reins.get("sex"), altRec.get("insuredAge"), "01",
                                                  altRec.get("sumLife"), "N");
       altRec.set("narSumLife", M.setlen(amountRiskLife, 10));
                                                  
       amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
                        				altRec.get("insuredAge"), narYear,
                        				altRec.get("reLife"), "O");
       altRec.set("narLife", M.setlen(amountRiskLife, 10));
    }
    else
      altRec.set("narLife", "0000000000");

    altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("reAcc"), altRec.get("insuredAge"), 
                                   altRec.get("attainedAge"), reins.get("payYear")));
    altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("reTerm"), narYear, altRec.get("planCode"), 
                                     reins.get("payYear")));

    if (altRec.get("declineAcc").charAt(0) == 'Y') {
    	altRec.set("sumAcc", "0000000000");
    	altRec.set("narSumAcc", "0000000000");
    	altRec.set("narAcc", "0000000000");
    	altRec.set("reAcc", "0000000000");

    	altRec.set("accTime", "00000");
    	altRec.set("accyear", "00");
    	altRec.set("remark", "");
    }

    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));


	altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1, 3));

  }
}
