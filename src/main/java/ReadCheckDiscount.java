/*
 * For one pay date, walks every branch, finds that branch's records for the date, and for a fixed
 * list of plan codes recomputes the premium through PlanSpec. Records whose stored premium differs
 * from the recomputed one are written to an output file. Each lookup positions a cursor with equal
 * or equalGreat, and the following get calls read from that position, so the order of lookups
 * matters. The constructor runs only checkNbapp, which reads new-business application and rider
 * records. checkDsubmit does a parallel check over dsubmit records, taking insured data from
 * either the policy master or the new-business tables.
 */
import insure.PlanSpec;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckDiscount {
public static void main(String[] arg) {
// The first argument is the pay date; without one, arg[0] throws before any table is opened.
new ReadCheckDiscount(arg[0]);
    
}

ReadCheckDiscount(String payDate) {
checkNbapp(payDate);
}

/**
 * Only records with payPeriod "0101" are compared, and their stored premium is checked against the
 * plan premium plus any rider premiums gathered.
 */
public void checkDsubmit(String payDate) {
    try {
    String mode = "";
    String sex = "";
    String insuredAge = "";
    String sum = "";
    String premiumSum =""; 
  // Only mismatching records are written to this file, one colon-separated line each.
  FileOutputStream fff = new FileOutputStream(payDate+".txt");
      Mrecord brafile = Masic.opens("brafile@commontable");
      Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
          // Index 3 must order records by forBranch then payDate, so that equalGreat on
          // branch+payDate lands on the first record of that branch and date.
          dsubmit.start(3);
      Mrecord nbapp = Masic.opens("nbapplication@cbranch");
     Mrecord nbinsured = Masic.opens("nbinsured@cbranch");
          Mrecord nbrider = Masic.opens("nbrider@cbranch");
         Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      Mrecord name = Masic.opens("name@mstperson");
            
      Mrecord person = Masic.opens("person@mstperson");
      String planCode = "";
      String tempPolicyNo = "";
      String calPremium="";
      // Every branch in brafile is scanned, each with its own positioning of the dsubmit cursor.
      for (boolean b = brafile.first(); b; b = brafile.next()) {
          boolean b1 = dsubmit.equalGreat(brafile.get("branch")+payDate);
          // The scan stops when no record remains, or at the first record whose forBranch or
          // payDate differs from the current branch and date.
          while (b1 && brafile.get("branch").compareTo(dsubmit.get("forBranch"))==0 && payDate.compareTo(dsubmit.get("payDate"))==0) {
            planCode = dsubmit.get("planCode");
            tempPolicyNo = dsubmit.get("tempPolicyNo");
                  // Plan codes outside this list are skipped, but the cursor still advances at the
                  // end of the loop.
                  if ((planCode.compareTo("EN13")==0 ||
                planCode.compareTo("GI11")==0 ||
                  planCode.compareTo("GI17")==0 ||
                planCode.compareTo("GI18")==0 ||
                  planCode.compareTo("GI22")==0 ||
                planCode.compareTo("EN16")==0 ||
                  planCode.compareTo("EN17")==0 ||
                planCode.compareTo("EN21")==0 ||
                  planCode.compareTo("EN22")==0 ||
                planCode.compareTo("EN23")==0 ||
                  planCode.compareTo("EN24")==0 ||
                planCode.compareTo("EN19")==0 ||
                  planCode.compareTo("EN20")==0 ||
                planCode.compareTo("EN18")==0 ||
                  planCode.compareTo("EN25")==0 ||
                planCode.compareTo("EN26")==0 ||
                  planCode.compareTo("EN28")==0 ||
                planCode.compareTo("EN29")==0 ||
                  planCode.compareTo("EN30")==0 ||
                planCode.compareTo("ZV")==0 ||
                  planCode.compareTo("ZX")==0 ||
                planCode.compareTo("ZW")==0 ||
                  planCode.compareTo("ZY")==0 ||
                planCode.compareTo("BI02")==0 ||
                  planCode.compareTo("WX01")==0 ||
                planCode.compareTo("GW04")==0 ||
                  planCode.compareTo("WX05")==0 ||
                planCode.compareTo("GW03")==0 ||
                  planCode.compareTo("GW05")==0 ||
                planCode.compareTo("GW09")==0 ||
                  planCode.compareTo("GW11")==0 ||
                planCode.compareTo("WX10")==0 ||
                  planCode.compareTo("GW06")==0 ||
                planCode.compareTo("WX20")==0 ||
                   planCode.compareTo("WX60")==0 ||
                 planCode.compareTo("WZ")==0 ||
                planCode.compareTo("WX99")==0 ||
                 planCode.compareTo("WY01")==0 ||
                planCode.compareTo("WY05")==0 ||
                 planCode.compareTo("GW07")==0 ||
                planCode.compareTo("GW10")==0 ||
                 planCode.compareTo("WY10")==0 ||
                planCode.compareTo("GW08")==0 ||
                 planCode.compareTo("WY20")==0 ||
                planCode.compareTo("WY60")==0 ||
                 planCode.compareTo("WY99")==0 ||
                planCode.compareTo("EN31")==0 ||
                 planCode.compareTo("EN32")==0)
            
        ) {
                  if( dsubmit.get("payPeriod").trim().compareTo("0101")==0                ){
             String premium=dsubmit.get("premium");
                // These are cleared for each record so that a failed lookup leaves empty values
                // instead of the previous policy's data.
                sex = "";
                insuredAge = "";
                sum = "";
                mode = "";
                premiumSum ="";
            // A numeric temporary policy number takes its data from the policy master chain; any
            // other number takes it from the new-business application, rider and insured tables.
            if (M.numeric(tempPolicyNo)) {
                System.out.println("++++++++++++++++++");
                nbapp.start(3);
                     if(ordmast.equal(tempPolicyNo)){
                         // Both lookups must succeed: name is found by the ordmast nameID, then
                         // person by that name's personID, before sex, mode, age and sum are read.
                         if (name.equal(ordmast.get("nameID")) && person.equal(name.get("personID"))) {
                             sex = person.get("sex");
              mode = ordmast.get("mode");
              insuredAge = ordmast.get("insuredAge");
              sum = ordmast.get("sum");
                         }
                     } 
          } else {            
              System.out.println("--------------------");
              premiumSum ="";
              // Index 0 is selected so that equal matches nbapp directly on the temporary policy
              // number.
              nbapp.start(0);
                if (nbapp.equal(tempPolicyNo)) {
              mode = nbapp.get("mode");
            }
                // Visits every rider row of this temporary policy. The row with the fixed contract
                // code supplies the sum and sets premiumSum to its premium. Every other row's
                // premium is added to premiumSum with M.addnum.
                for (boolean c = nbrider.equalGreat(tempPolicyNo); c && nbrider.get("tempPolicyNo").compareTo(tempPolicyNo)==0; c = nbrider.next()) {
                      if (nbrider.get("contract").equals(M.stou("\u00aa\u00c7"))) {
                          sum = nbrider.get("sum");
                          premiumSum=nbrider.get("premium");
                } else {
                          premiumSum = M.addnum(premiumSum, nbrider.get("premium"));
                }
                    
            }
              if (nbinsured.equal(tempPolicyNo)) {
                  sex = nbinsured.get("sex");
                  insuredAge = nbinsured.get("age");
              }
          }
            System.out.println("DATA : " + tempPolicyNo + ":" + sex + ":" + insuredAge + ":" + mode + ":" + sum + ":" + premiumSum);
            // The calculated premium is the plan's computed premium for sex, age, mode and sum,
            // plus the gathered premiumSum.
            calPremium = (M.addnum(premiumSum,PlanSpec.getPlan(planCode).premium(sex, insuredAge, mode, sum)));
             System.out.println("PREMIUM = " + M.edits(premium) + ":" + M.edits(calPremium));
             System.out.println("---------------------------------------");
             // Both values are formatted with M.edits before M.cmps, so the stored and calculated
             // premiums are compared in the same form.
             if (M.cmps(M.edits(premium) , M.edits(calPremium)) != 0) {
                 System.out.println("NOT COMPARE");
          
          // The line holds tempPolicyNo, planCode, forBranch, the stored premium and the
          // calculated premium, separated by colons.
          fff.write(M.utos(dsubmit.get("tempPolicyNo") + ":" + planCode + ":" + dsubmit.get("forBranch") + ":" + M.edits(premium) + ":" + M.edits(calPremium) + "\n"));
             }
                  }
         }
        // The cursor advances for every record, whether or not it matched a plan code, so the
        // while condition alone ends the scan.
        b1 = dsubmit.next();
        }
      }
    } catch (Exception ex) {
          // Any exception ends the whole scan, and the stack trace is printed after the message.
          System.out.println("ERROR : " + ex.getMessage());
          ex.printStackTrace();
    }
}

    /**
     * Checks new-business applications for the pay date by comparing the recorded base premium
     * plus riders with the plan-computed base premium plus the same riders, and writes mismatches
     * to payDate_nbapp.txt.
     */
    public void checkNbapp(String payDate) {
         try {
       FileOutputStream fff = new FileOutputStream(payDate+"_nbapp.txt");
           Mrecord brafile = Masic.opens("brafile@commontable");
           Mrecord nbapp = Masic.opens("nbapplication@cbranch");
          // Index 4 must order applications by caseOwnerBranch then payDate, which the equalGreat
          // key and the while condition below depend on.
          nbapp.start(4);
          Mrecord nbrider = Masic.opens("nbrider@cbranch");
          Mrecord nbinsured = Masic.opens("nbinsured@cbranch");
             String planCode = "";
             String tempPolicyNo = "";
             String premium= "";
         String riderPremium = "";
             String calPremium="";
      for (boolean b = brafile.first(); b; b = brafile.next()) {
          boolean b1 = nbapp.equalGreat(brafile.get("branch")+payDate);
          while (b1 && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch"))==0 && payDate.compareTo(nbapp.get("payDate"))==0) {
            planCode = nbapp.get("planCode");
            tempPolicyNo = nbapp.get("tempPolicyNo");
                  if (planCode.compareTo("EN13")==0 ||
                planCode.compareTo("GI11")==0 ||
                  planCode.compareTo("GI17")==0 ||
                planCode.compareTo("GI18")==0 ||
                  planCode.compareTo("GI22")==0 ||
                planCode.compareTo("EN16")==0 ||
                  planCode.compareTo("EN17")==0 ||
                planCode.compareTo("EN21")==0 ||
                  planCode.compareTo("EN22")==0 ||
                planCode.compareTo("EN23")==0 ||
                  planCode.compareTo("EN24")==0 ||
                planCode.compareTo("EN19")==0 ||
                  planCode.compareTo("EN20")==0 ||
                planCode.compareTo("EN18")==0 ||
                  planCode.compareTo("EN25")==0 ||
                planCode.compareTo("EN26")==0 ||
                  planCode.compareTo("EN28")==0 ||
                planCode.compareTo("EN29")==0 ||
                  planCode.compareTo("EN30")==0 ||
                planCode.compareTo("ZV")==0 ||
                  planCode.compareTo("ZX")==0 ||
                planCode.compareTo("ZW")==0 ||
                  planCode.compareTo("ZY")==0 ||
                planCode.compareTo("BI02")==0 ||
                  planCode.compareTo("WX01")==0 ||
                planCode.compareTo("GW04")==0 ||
                  planCode.compareTo("WX05")==0 ||
                planCode.compareTo("GW03")==0 ||
                  planCode.compareTo("GW05")==0 ||
                planCode.compareTo("GW09")==0 ||
                  planCode.compareTo("GW11")==0 ||
                planCode.compareTo("WX10")==0 ||
                  planCode.compareTo("GW06")==0 ||
                planCode.compareTo("WX20")==0 ||
                  planCode.compareTo("WX60")==0 ||
                planCode.compareTo("WZ")==0 ||
                  planCode.compareTo("WX99")==0 ||
                planCode.compareTo("WY01")==0 ||
                  planCode.compareTo("WY05")==0 ||
                planCode.compareTo("GW07")==0 ||
                  planCode.compareTo("GW10")==0 ||
                planCode.compareTo("WY10")==0 ||
                  planCode.compareTo("GW08")==0 ||
                planCode.compareTo("WY20")==0 ||
                  planCode.compareTo("WY60")==0 ||
                planCode.compareTo("WY99")==0 ||
                  planCode.compareTo("EN31")==0 ||
                planCode.compareTo("EN32")==0)
                  {
                  // Mode comes from the application itself, while sum, base premium, age and sex
                  // come from the rider and insured tables.
                  String mode = nbapp.get("mode");
         riderPremium = "";
             String sex = "";
             String insuredAge = "";
             String sum = "";
             premium = "";
             // The rider row with the fixed contract code gives the recorded base premium and sum,
             // and every other row's premium adds to riderPremium. For example, a base of 1000
             // with riders of 150 and 50 gives premium 1000 and riderPremium 200.
             for (boolean c = nbrider.equalGreat(tempPolicyNo); c && nbrider.get("tempPolicyNo").compareTo(tempPolicyNo)==0; c = nbrider.next()) {
                      if (nbrider.get("contract").equals(M.stou("\u00aa\u00c7"))) {
                          sum = nbrider.get("sum");
                          premium=nbrider.get("premium");
                } else {
                System.out.println("rider : "+ nbrider.get("contract")+": "+nbrider.get("premium"));
                riderPremium = M.addnum(riderPremium, nbrider.get("premium"));
                }
            }
             if (nbinsured.equal(tempPolicyNo)) {
                  insuredAge = nbinsured.get("age");
                  sex = nbinsured.get("sex");
              }

          System.out.println("DATA "+tempPolicyNo+":"+premium+":"+riderPremium);
          // Riders are added on both sides, so with the example above a plan premium of 1000 gives
          // 1200 against a recorded total of 1200, and no mismatch is written.
          calPremium = M.addnum(riderPremium,PlanSpec.getPlan(planCode).premium(sex, insuredAge, mode, sum));
          
          String totPremium = M.addnum(premium,riderPremium);
          
             System.out.println("PREMIUM = " + M.edits(totPremium) + ":" + M.edits(calPremium));
             System.out.println("---------------------------------------");
             if (M.cmps(M.edits(totPremium) , M.edits(calPremium)) != 0) {
                 System.out.println("NOT COMPARE");
                 fff.write(M.utos(nbapp.get("tempPolicyNo") + ":" + planCode + ":" + nbapp.get("caseOwnerBranch") + ":" + M.edits(totPremium) + ":" + M.edits(calPremium) + "\n"));
             }
                  }
         
        b1 = nbapp.next();
        }
      }
    } catch (Exception ex) {
          // Only the message is printed here, and the scan stops at the first exception.
          System.out.println("ERROR : " + ex.getMessage());
    }
}

   
}
