/*
 * Builds a reinsurance profit-commission report for one year and one company, and saves each
 * report row in the profit-commission file. getData reads the year's account list and keeps
 * accounts whose percentage-share record marks them for calculation. It totals their premiums,
 * commissions and claims per company and account in a temporary file, then adds MG rows for UN
 * accounts that share with MG. A second pass applies each share percentage, brings in last year's
 * results, stores the row through setRec and collects it through setArr. Both helpers read the
 * string fields that getData fills, so those fields must be set before either is called.
 */
package rte.bl.underwrite.reinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteRptProfitCom implements Task {
  /**
   * Value handed back by execute; it stays null when the command is not "getData".
   */
  Result      result;

  Mrecord acc, reins, prof, percreins;
  Record  rec;

  /**
   * Shared working values held as decimal strings; setRec and setArr read them rather than taking
   * parameters.
   */
  String initPrems, rewPrems, comIS, modif, totalClaim,
			    totalPrem, beforeTotalPrems, claim,
				payclaim, manage, notIncomePrems,beforeClaim,
				nbCommissions, 
				profit, pershare, income, outgo, profitCom, companyCode;

  String yyyy, comCode, pers;


  /**
   * Expects an Object[] of {"getData", profit, year, companyCode}. Any exception, including a bad
   * cast or a short array, becomes a Result with status -1 and the message.
   */
  public Result execute(Object param) {
    System.out.println("=== RteRptProfitCom ===");
    result = null;

    Object[] arr;
    try {
      arr = (Object[]) param;
      if (arr[0].equals("getData"))
        result = getData((String) arr[1], (String) arr[2], (String)arr[3]);
    } catch(Exception e) {
      result = new Result("error "+e.getMessage(), -1);
    }

    return result;
  }

  public Result getData(String pprofit, String pyyyy, String pcompanyCode) throws Exception {

    System.out.println("=== getData ===");

    companyCode = pcompanyCode;

    boolean     found;
    profit      = pprofit;
    yyyy        = pyyyy;
    M.multiply(pprofit, "1", 2);
    Vector vect = new Vector();
    String mont;

		int      i=0;

    // Layout of the per-company, per-account totals file; each name's width sits at the same index
    // in intForUpdate.
    String[] strForUpdate = {"companyCode", "accountCode", "totalPrem", "beforeTotalPrems",
                             "transid", "claim", "payclaim", "payclaim", "manage",
                             "notIncomePrems", "beforeClaim", "nbCommissions", "startDate"};
    int[]    intForUpdate = {       2,            4,           14,          14,
                             14,           14,       14,            14,     14,
                             14,           14,           14,      8};

    // temp0 collects the totals and also receives the MG copies added later.
    TempMasicFile temp0 = new TempMasicFile("rptcunw", strForUpdate,intForUpdate);
		temp0.keyField(true,true,new String[] {"companyCode", "accountCode"});
    temp0.buildTemp();

    // temp receives a snapshot of temp0, so the UN scan below does not read rows it is inserting.
    TempMasicFile temp = new TempMasicFile("rptcunw", strForUpdate,intForUpdate);
		temp.keyField(true,true,new String[] {"companyCode", "accountCode"});
    temp.buildTemp();



 //***** for calculate commission

    prof     = CFile.opens("profcommission@cunderwrite");
    reins    = CFile.opens("mrtareinsure@cunderwrite");
    // The account list file is chosen by year, so each run reads only that year's file.
    acc      = CFile.opens("acclist"+yyyy+"@cunderwrite");
    percreins= CFile.opens("percentreins@cunderwrite");

    // rec takes the layout of the profit-commission file; setRec fills it again for each row it
    // writes.
    rec		   = prof.copy();

// ++++++++++start receive data++++++++++

        mont = M.subnum(yyyy, "1");
        // These running totals are never reset inside the account loop, so each row setRec writes
        // carries totals over every account processed so far.
        pers = "0";
        initPrems = "0";
        rewPrems = "0";
        comIS = "0";
        modif = "0";
        totalClaim = "0";
        beforeTotalPrems = "0.00";
        claim = "0.00";
        manage = "0.00";
        notIncomePrems = "0.00";
        beforeClaim = "0.00";
        profitCom = "0.00";

    found = acc.first();
    while (found) {
      boolean count = false;

        // Per-record values, cleared for each account-list record.
        totalPrem = "0.00";
        payclaim = "0.00";
        nbCommissions = "0.00";

        // Records whose reType is 'F' are skipped entirely.
        if (!M.itis(acc.get("reType"),'F')) {
      	  // Five accumulators: 0 NB premium, 1 RN premium, 2 NB commission, 3 other-cession
      	  // premium plus commission, 4 other-cession claims.
      	  String[] arr = {"0000000000", "0000000000", "0000000000", "0000000000", "0000000000"};

          
            // For SR, the account's company prefix (SR, MG or UN) becomes comCode. Any other
            // prefix leaves comCode as it was from an earlier record.
            if(pcompanyCode.equals("SR")){
            	if("SR".equals(acc.get("companyCode").substring(0,2))){
            		comCode="SR";
            	}else if("MG".equals(acc.get("companyCode").substring(0,2))){
            		comCode="MG";
            	}else if("UN".equals(acc.get("companyCode").substring(0,2))){
            		comCode="UN"; 
            	} 
            	// Walks share records keyed "O"+accountCode while the type and account still
            	// match. The first record for comCode that took effect on or before startDate ends
            	// the search, and it counts the account unless calculate is "N".
            	found = percreins.equalGreat("O"+acc.get("accountCode"));
            	while (found) {
	            	if (percreins.get("reinsType").equals("O") && percreins.get("accountCode").equals(acc.get("accountCode"))) {
		                if (percreins.get("companyShare").equals(comCode) && M.cmps(acc.get("startDate"), percreins.get("effectiveDate")) >= 0) {
		                	if(!percreins.get("calculate").equals("N")){
		                		count = true;        
		                	}	                    	
		                    	break;
		                }
		            		 found = percreins.next();
		            }else{found=false;}
            	}
            }else {
	            // Same search for any other company, matching companyShare directly against the
	            // requested code.
	            found = percreins.equalGreat("O"+acc.get("accountCode"));
	            while (found) {
	              if (percreins.get("reinsType").equals("O") && percreins.get("accountCode").equals(acc.get("accountCode"))) {
	                  if (percreins.get("companyShare").equals(pcompanyCode) && M.cmps(acc.get("startDate"), percreins.get("effectiveDate")) >= 0) {
	                  if(!percreins.get("calculate").equals("N")){
	                    count = true;
	                  }	                    	
	                    	comCode = pcompanyCode;
	                    	break;
	                  }
	               found = percreins.next();
	              }else{found=false;}
	              
	            }
            }
          if (count) {
              System.out.println("Data====>" + acc.get("quarter") + " " + acc.get("month") + " " +
                                acc.get("companyCode") + " " + acc.get("cession") + " [" +
                                acc.get("accountCode") + " " + acc.get("policyNo") + " " +
                                acc.get("sequence"));

              // **checked risk type and function check for record or update
              if (acc.get("cession").indexOf("NB") == 0) {
                // NB cessions: premiums and extra premiums go to slot 0, life and term commissions
                // to slot 2.
                arr[0] = M.addnum(acc.get("premiumLife"), arr[0]);
                arr[0] = M.addnum(acc.get("premiumAcc"), arr[0]);
                arr[0] = M.addnum(acc.get("premiumTerm"), arr[0]);
                arr[0] = M.addnum(acc.get("extraPmLife"), arr[0]);
                arr[0] = M.addnum(acc.get("extraPmAcc"), arr[0]);
                arr[0] = M.addnum(acc.get("extraPmTerm"), arr[0]);
                arr[2] = M.addnum(acc.get("commLife"), arr[2]);
                arr[2] = M.addnum(acc.get("commTerm"), arr[2]);
              } else if (acc.get("cession").indexOf("RN") == 0) {
                // RN cessions: premiums and extra premiums go to slot 1.
                arr[1] = M.addnum(acc.get("premiumLife"), arr[1]);
                arr[1] = M.addnum(acc.get("premiumAcc"), arr[1]);
                arr[1] = M.addnum(acc.get("premiumTerm"), arr[1]);
                arr[1] = M.addnum(acc.get("extraPmLife"), arr[1]);
                arr[1] = M.addnum(acc.get("extraPmAcc"), arr[1]);
                arr[1] = M.addnum(acc.get("extraPmTerm"), arr[1]);
              }
              else {
                // Any other cession adds claims to slot 4, and premiums together with commissions
                // to slot 3.
                arr[4] = M.addnum(acc.get("claimLife"), arr[4]);
                arr[4] = M.addnum(acc.get("claimAcc"), arr[4]);
                arr[4] = M.addnum(acc.get("claimTerm"), arr[4]);

                arr[3] = M.addnum(acc.get("premiumLife"), arr[3]);
                arr[3] = M.addnum(acc.get("premiumAcc"), arr[3]);
                arr[3] = M.addnum(acc.get("premiumTerm"), arr[3]);
                arr[3] = M.addnum(acc.get("extraPmLife"), arr[3]);
                arr[3] = M.addnum(acc.get("extraPmAcc"), arr[3]);
                arr[3] = M.addnum(acc.get("extraPmTerm"), arr[3]);
                arr[3] = M.addnum(acc.get("commLife"), arr[3]);
                arr[3] = M.addnum(acc.get("commTerm"), arr[3]);
              }

              initPrems = M.addnum(initPrems, arr[0], 2);
              System.out.println("initPrems ===> " + initPrems);
              rewPrems = M.addnum(rewPrems, arr[1], 2);
              System.out.println("rewPrems ===> " + rewPrems);
              comIS = M.addnum(comIS, arr[2], 2);
              modif = M.addnum(modif, arr[3], 2);
              System.out.println("modif ===> " + modif);
              totalClaim = M.addnum(totalClaim, arr[4], 2);

              // Combined premium for this record is slots 0 + 1 + 3; for example 100 + 0 + 20
              // gives 120.
              totalPrem = M.addnum(M.addnum(arr[0], arr[1]), arr[3]);
              System.out.println("totalPrem ============================================> " + totalPrem);
              nbCommissions = arr[2];
              payclaim = arr[4];

							// Key is comCode plus the account code padded to 4. An existing row
							// adds to its totals; otherwise a new row is inserted with this
							// record's startDate.
							if(temp0.equal(comCode+TextUtility.fillString(acc.get("accountCode"),4,false))) {
                temp0.set("totalPrem",M.addnum(temp0.get("totalPrem"),totalPrem));
                temp0.set("payclaim",M.addnum(temp0.get("payclaim"),payclaim));
                temp0.set("nbCommissions",M.addnum(temp0.get("nbCommissions"),nbCommissions));
                temp0.update();
						  }
							else {
                // Clears every field before the new row is filled.
                temp0.set('0');
		  					temp0.set("companyCode",comCode);
                temp0.set("accountCode",acc.get("accountCode"));
                temp0.set("totalPrem",totalPrem);
                temp0.set("payclaim",payclaim);
                temp0.set("nbCommissions",nbCommissions);
                temp0.set("startDate",acc.get("startDate"));
                temp0.insert();
						  }
            }
      }

      found = acc.next();

    }
    System.out.println("1temp size = "+temp0.fileSize());


    found = temp0.first();
    while (found) {
      temp.insert(temp0.copy());
      found = temp0.next();
    }
    System.out.println("1temp1 size = " + temp.fileSize());

    // copy the MG share of every UN account into temp0
    found = temp.equalGreat("UN");
    // Visits only UN rows: equalGreat starts at "UN", and the first row of another company stops
    // the loop.
    while(found) {
      if (temp.get("companyCode").equals("UN")) {
        System.out.println("temp1 ==> "+temp.get("accountCode"));
        // For each share record of this UN account that is in effect and shared with MG, the UN
        // totals are copied unchanged into temp0 as an MG row.
        found = percreins.equalGreat("O" + TextUtility.fillString(temp.get("accountCode"), 4, false) + TextUtility.fillString(temp.get("companyCode"), 4, false));
        while (found) {
          if (percreins.get("reinsType").equals("O") && percreins.get("accountCode").equals(temp.get("accountCode")) && percreins.get("companyCode").equals(temp.get("companyCode"))) {
            System.out.println("percreins ==> "+percreins.get("companyCode"));
            if (M.cmps(temp.get("startDate"),percreins.get("effectiveDate")) >= 0) {
              pershare = M.divide(percreins.get("percentShare"), "100", 2);
              if (percreins.get("companyShare").equals("MG")) {
                System.out.println("total MG ==> " + temp.get("totalPrem"));
                temp0.set('0');
		  					  temp0.set("companyCode","MG");
                temp0.set("accountCode",temp.get("accountCode"));
                temp0.set("totalPrem",temp.get("totalPrem"));
                temp0.set("payclaim",temp.get("payclaim"));
                temp0.set("nbCommissions",temp.get("nbCommissions"));
                temp0.set("startDate",temp.get("startDate"));
                temp0.insert();
              }
            }
            found = percreins.next();
          }
          else
            found = false;
        }
        found = temp.next();
      }
      else
        found = false;
    }

    System.out.println("temp size = " + temp0.fileSize());
    System.out.println("temp1 size = "+temp.fileSize());

    // Second pass over temp0 builds one report row per company and account.
    found = temp0.first();
    while (found) {
      totalPrem = "0.00";
      payclaim = "0.00";
      nbCommissions = "0.00";
      beforeTotalPrems = "0.00";
      profitCom = "0.00";

      System.out.println(" ============================================ ");
      System.out.println("accountCode ==="+temp0.get("accountCode"));
      System.out.println("companyCode ==="+temp0.get("companyCode"));
      System.out.println("startDate ==="+temp0.get("startDate"));

      found = percreins.equalGreat("O" + temp0.get("accountCode"));
      while (found) {
        if (percreins.get("reinsType").equals("O") && percreins.get("accountCode").equals(temp0.get("accountCode"))) {
              if (percreins.get("companyShare").equals(temp0.get("companyCode")) && M.cmps(temp0.get("startDate"), percreins.get("effectiveDate"))>= 0) {
                pers = percreins.get("percentShare");
                System.out.println("pers ==> "+pers);
                // Share is kept to 6 decimals before scaling. For example, percentShare 40 gives
                // 0.400000, and totalPrem 1000.00 becomes 400.00.
                pershare = M.divide(pers, "100", 6);
                System.out.println("0 totalPrem ============================================> " + temp0.get("totalPrem"));
                totalPrem = M.addnum(totalPrem, M.multiply(temp0.get("totalPrem"), pershare, 2));
                System.out.println("1 totalPrem ============================================> " + totalPrem);
                payclaim = M.addnum(payclaim, M.multiply(temp0.get("payclaim"), pershare, 2));
                nbCommissions = M.addnum(nbCommissions, M.multiply(temp0.get("nbCommissions"),pershare, 2));
                break;
              }
        }
        else
          break;

              found = percreins.next();
      }


      System.out.println("== prof ==" + mont);
      System.out.println("== prof ==" + temp0.get("companyCode"));
      System.out.println("== prof ==" + temp0.get("accountCode"));
      System.out.println("== prof ==" + mont + TextUtility.fillString(temp0.get("companyCode"), 4, false) + TextUtility.fillString(temp0.get("accountCode"), 4, false) + "**");

      // Looks up last year's row using the same key shape that setRec writes, with the previous
      // year as prefix.
      if (prof.equal(mont + TextUtility.fillString(temp0.get("companyCode"), 4, false) + TextUtility.fillString(temp0.get("accountCode"), 4, false))) {
                System.out.println("== prof 1==");
                // Carries in 50% of last year's total premium; for example 800.00 gives 400.00.
                beforeTotalPrems = M.multiply(prof.get("totalPrem"), M.divide("50","100",2), 2);
                profitCom = M.subnum(prof.get("income"), prof.get("outgo"), 2);
                // Only a loss is carried forward: income 100 and outgo 150 give "-50.00", which is
                // kept, while any result without a minus sign becomes 0.00.
                if (profitCom.indexOf("-") < 0) {
                  profitCom = "0.00";
                }
      }

      // Strips the minus sign, so the carried loss of "-50.00" is reported as 50.00.
      totalPrem = chkOperater(totalPrem);
      beforeTotalPrems = chkOperater(beforeTotalPrems);
      claim = chkOperater(claim);
      payclaim = chkOperater(payclaim);
      manage = chkOperater(manage);

      notIncomePrems = chkOperater(notIncomePrems);
      beforeClaim = chkOperater(beforeClaim);
      nbCommissions = chkOperater(nbCommissions);
      profitCom = chkOperater(profitCom);

      // Finds the same effective share record again and uses it to emit the row.
      found = percreins.equalGreat("O" + temp0.get("accountCode"));
      while (found) {
        if (percreins.get("reinsType").equals("O") && percreins.get("accountCode").equals(temp0.get("accountCode")) ) {
          if (percreins.get("companyShare").equals(temp0.get("companyCode"))&& M.cmps(temp0.get("startDate"), percreins.get("effectiveDate")) >= 0) {
            comCode = temp0.get("companyCode");
            claim = "0.00";
            // Management charge is 10% and unearned premium 50% of the shared premium; 400.00
            // gives 40.00 and 200.00.
            manage = M.multiply(totalPrem, M.divide("10", "100", 2), 2);
            notIncomePrems = M.multiply(totalPrem, M.divide("50", "100", 2), 2);
            beforeClaim = "0.00";
            // setRec must run before setArr; both read the fields set just above.
            setRec(temp0.get("accountCode"));

            			// Row label is the account code followed by the share percentage, for
            			// example "0012(40%)".
            			String[] arr = setArr(temp0.get("accountCode")+ "("+pers+"%)");

                  vect.add(arr);
            break;
          }
          else
            found = percreins.next();
        }
        else
          break;
      }

      found = temp0.next();
    }
    // Status 0 with one String[] per report row.
    result = new Result(vect, 0);

    return result;
  }



  /**
   * Report row order: label, premium, carried premium, claim, commission, paid claim, management,
   * unearned premium, carried claim, carried loss.
   */
  public String[] setArr(String temp) throws Exception {
    System.out.println("== setArr ==");
    String[] arr = {temp,
                    totalPrem, //income
                    beforeTotalPrems,
                    claim,
                    nbCommissions, //outgo
                    payclaim,
                    manage,
                    notIncomePrems,
                    beforeClaim,
                    profitCom};
    return arr;
  }

  public void setRec(String temp) throws Exception {
    System.out.println("== setRec ==");

    // Clears rec so no value is left over from the previous row.
    rec.set('0');
    rec.set("yyyy", yyyy);
    rec.set("companyCode", comCode);
    rec.set("accountCode", temp);
    rec.set("initPrems", chkOperater(initPrems));
    rec.set("rewPrems", chkOperater(rewPrems));
    rec.set("commission", chkOperater(comIS));
    rec.set("moditications", chkOperater(modif));
    rec.set("totalClaim", chkOperater(totalClaim));

    rec.set("totalPrem", chkOperater(totalPrem)); //income
    rec.set("beforeTotalPrems", chkOperater(beforeTotalPrems));
    rec.set("claim", chkOperater(claim));
    rec.set("payclaim", chkOperater(payclaim)); //outgo
    rec.set("manage", chkOperater(manage));
    rec.set("notIncomePrems", chkOperater(notIncomePrems));
    rec.set("beforeClaim", chkOperater(beforeClaim));
    rec.set("nbCommissions", chkOperater(nbCommissions));

    rec.set("profit", chkOperater(profitCom)); //profit

    // Income is premium + carried premium + claim; outgo is commission + paid claim + management +
    // unearned premium + carried claim. For example 400 + 100 + 0 = 500 against 20 + 50 + 40 + 200
    // + 0 = 310.
    income = M.addnum(M.addnum(totalPrem, beforeTotalPrems), claim, 2);
    outgo = M.addnum(M.addnum(M.addnum(M.addnum(nbCommissions, payclaim), manage),
                              notIncomePrems), beforeClaim, 2);
    income = chkOperater(income);
    rec.set("income", income); //sum
    rec.set("outgo", chkOperater(outgo));

    // Updates the row keyed by year, company (padded to 4) and account (padded to 4) if it exists,
    // otherwise inserts it. Next year's run reads this row back through mont.
    if (prof.equal(yyyy + TextUtility.fillString(comCode, 4, false) + TextUtility.fillString(temp, 4, false)))
      prof.update(rec);
    else
      prof.insert(rec);
  }

  /**
   * Drops everything up to and including the first "-". "-12.50" becomes "12.50", while "12.50"
   * has no minus sign (index -1 + 1 = 0) and comes back whole.
   */
  public String chkOperater(String pstr) {
    return pstr.substring(pstr.indexOf("-") + 1);
  }

}
