/*
 * Builds first-year premium statistics for the applications of one month, given as a yyyymm
 * string. result walks that month's application file, finds each policy's master record, and adds
 * up the first-year premium for every matched application. It counts the status '#' (feelook)
 * cases and the qualifying lapse cases along with their premiums. For each remaining receipt found
 * by SearchReceipt.searchReceipt it calls getPeriodInPayment to pick one of twenty payment-period
 * buckets. All counters are digit strings local to result and come back together in one 30-element
 * String array.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Runs as an Mrte whose result takes a year-month String; the master cursors are opened inside
 * result, while getPeriodInPayment uses only its arguments.
 */
public class BlRteDMFirstYearPMMonth extends Mrte {
    /**
     * Cursor for ordinary policies; result positions it with equal on each application's policy
     * number and copies the record it finds.
     */
    Mrecord ordmast;
    /**
     * Cursor used for applications whose plan PlanType.isDMINDPlan accepts; result opens it and
     * searches it the same way as ordmast.
     */
    Mrecord indmast;
    Vector vDT = new Vector();
    String Time = "";
   
    /**
     * Only a String is accepted because result casts the parameter to String and slices it as
     * yyyymm.
     */
    public boolean paramOK(Object param) {
        return param instanceof String;
    }

    /**
     * Returns [0]-[5] case counts and premiums for all, feelook and lapse cases, [6]-[7] the
     * feelook and lapse counts and premiums combined, [8]-[9] what is left of the totals, and
     * [10]-[29] premium received per payment period 01 to 20. Any exception in the scan is
     * rethrown as a plain Exception whose message is "Error" followed by the original message, so
     * no partial array is returned.
     */
    public Object result(Object param) throws Exception {
        // Counters start as zero strings, four digits for case counts and nine for premiums, so a
        // month with no applications still returns a full array of zeros.
        String totalCase = "0000", totalFYPremium = "000000000", 
           feelookCase = "0000", totalFLPremium = "000000000", lapeCase = "0000", totalLapePremium = "000000000",
              period01 = "000000000", period02 = "000000000", period03 = "000000000", period04 = "000000000",
              period05 = "000000000", period06 = "000000000", period07 = "000000000", period08 = "000000000",
              period09 = "000000000", period10 = "000000000", period11 = "000000000", period12 = "000000000", 
              period13 = "000000000", period14 = "000000000", period15 = "000000000", period16 = "000000000",
              period17 = "000000000", period18 = "000000000", period19 = "000000000", period20 = "000000000";
        try{
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("ordmast@mstpolicy");
            // For "202403", year is "2024" and is used to reject policies effective in another
            // year; substring(2) gives "2403" for the file name and substring(4) gives the month
            // that is only printed.
            String yyyymm = (String)param;
            String year = yyyymm.substring(0,4);
            System.out.println("---->>>yyyymm:"+yyyymm);
            Mrecord dmapp = CFile.opens("dmapplication"+yyyymm.substring(2)+"@cunderwrite");
            dmapp.start(1);
            for (boolean st=dmapp.first(); st; st=dmapp.next()) {
                // Applications whose policy number fails this M.itis check against '0' are skipped
                // and count toward nothing.
                if (!M.itis(dmapp.get("policyNo"),'0')) {
                    Vector vResult = new Vector(); Record masterFile = null; String policyType = "O";
                    // The plan decides which master cursor is searched and the type letter passed
                    // to SearchReceipt and getPeriodInPayment; an application without a master
                    // record is skipped before totalCase is incremented, so it is absent from
                    // every total.
                    if (PlanType.isDMINDPlan(dmapp.get("planCode"))) {
                       //IND
                       if (!indmast.equal(dmapp.get("policyNo"))) continue;
                       // Receipt rows are String arrays: [0] pay period, [1] pay date, [3] the
                       // mode handed to getPeriodInPayment, and [4] the amount added into the
                       // totals.
                       vResult = SearchReceipt.searchReceipt("I",dmapp.get("policyNo"),"999");
                       masterFile = indmast.copy();
                       policyType = "I";
                    }else {
                        if (!ordmast.equal(dmapp.get("policyNo"))) continue;
                        vResult = SearchReceipt.searchReceipt("O",dmapp.get("policyNo"),"999");
                        masterFile = ordmast.copy();
                    }
                    String [] pmData = new String[12];
                    totalCase = M.inc(totalCase);
                    //premium
                    String fyPM =null;
                    //premium = life premium + rider premium
                    fyPM = M.setlen(M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium")),9);
                    // Both branches below replace this product, so it never reaches the totals.
                    String totalFYPM = M.multiply(fyPM,dmapp.get("mode"),0);
                    // monthly mode and plans DB / DC count 12 payments in the first year
                    if ((dmapp.get("mode").charAt(0) != '0') && 
                        (M.cmps(dmapp.get("planCode").trim(),"DB") != 0) && 
                        (M.cmps(dmapp.get("planCode").trim(),"DC") != 0))
                        { totalFYPM = M.multiply(fyPM,dmapp.get("mode"),0); }
                    else
                        { totalFYPM = M.multiply(fyPM,"12",0);   }   
                    
                    // Example: lifePremium 900 and riderPremium 100 give fyPM 1000; under mode '0'
                    // or plan DB/DC the year counts 12 payments, so 12000 is added to
                    // totalFYPremium.
                    totalFYPM = M.addnum(totalFYPM,totalFYPremium);
                    totalFYPremium = M.setlen(totalFYPM,9);
                    //if status = feelook
                    if (masterFile.get("policyStatus1").charAt(0) == '#') {
                        feelookCase = M.inc(feelookCase);
                        for (int j=0;j<vResult.size();j++) {
                            String [] data = (String []) vResult.elementAt(j); 
                            totalFLPremium = M.setlen(M.addnum(totalFLPremium,data[4]),9);
                        }
                    }else {
                        //if status = Lapse
                        if (masterFile.get("policyStatus1").charAt(0) == 'L') {
                            // A lapsed policy is counted only when its payments fall short of a
                            // full first year for its mode: under 12 for mode '0', under 2 for
                            // '2', under 4 for '4'; any other mode never counts as a lapse.
                            String noPay = Insure.calNoOfPayFromPayPeriod(masterFile.get("mode"),masterFile.get("payPeriod"));
                            String mode = masterFile.get("mode");                    
                            if ((mode.charAt(0) == '0' && M.ctoi(noPay) < 12) ||
                                (mode.charAt(0) == '2' && M.ctoi(noPay) < 2) || (mode.charAt(0) == '4' && M.ctoi(noPay) < 4)) {
                                lapeCase = M.inc(lapeCase);
                                // The unpaid count is the mode minus the payments made, or 12
                                // minus the payments for mode '0'; for example, mode '4' with 1
                                // payment gives 3, so three fyPM premiums join totalLapePremium.
                                String lapePeriod = M.subnum(mode,noPay);   
                                if (mode.charAt(0) == '0')
                                    lapePeriod = M.subnum("12",noPay);
                                String lapePremium = M.multiply(fyPM,lapePeriod,0);
                                totalLapePremium = M.setlen(M.addnum(totalLapePremium,lapePremium),9);
                            }
                        }
                        // go in receipt
                        for (int j=0;j<vResult.size();j++) {
                            String [] data = (String []) vResult.elementAt(j);   
                            String payPeriod = data[0];
                            String payDate = data[1];
                            // For ordinary policies only receipts whose pay period has '1' as its
                            // second character are kept, such as a year part "01"; IND receipts
                            // are not filtered here.
                            if (policyType.charAt(0) == 'O') {                            
                               if (payPeriod.charAt(1) != '1')
                                   continue;
                            }     
                            // The limit is the year-month twelve months after the effective date,
                            // and receipts whose pay period compares above it are ignored.
                            String maxFYPeriod = DateInfo.nextMonth(masterFile.get("effectiveDate"),12);
                            if (M.cmps(payPeriod,maxFYPeriod.substring(0,6)) <= 0){
                                System.out.println("----- step 8--4:"+masterFile.get("policyNo")+" "+policyType+" "+masterFile.get("effectiveDate")+" "+payPeriod+" "+payDate+" "+data[3]);
                                String effDate = masterFile.get("effectiveDate");
                                // Receipts of policies effective in a year other than the
                                // requested one are logged and skipped, yet the policy stays in
                                // totalCase and totalFYPremium.
                                if(effDate.substring(0,4).compareTo(year)!=0){
                                    effDate = year.substring(0,4)+masterFile.get("effectiveDate").substring(4);
                                     System.out.println("----ERROR effDate==== policyNo:"+masterFile.get("policyNo") + " effDate:"+masterFile.get("effectiveDate"));
                                     continue;
                                }
                                                                        
                                // The mode passed here is the receipt's data[3], not the mode on
                                // the master record.
                                String periodNo = getPeriodInPayment(policyType, effDate,payPeriod, payDate, data[3]);
                                
                                System.out.println("----- step 9:periodNo:"+periodNo);
                                // The amount goes to the bucket matching periodNo; a number
                                // outside 01-20, such as "00" from an IND payment dated before the
                                // effective month, is dropped.
                                if (M.cmps(periodNo,"01") == 0) 
                                period01 = M.setlen(M.addnum(data[4],period01),9);
                                else if (M.cmps(periodNo,"02") == 0) 
                                period02 = M.setlen(M.addnum(data[4],period02),9);
                                else if (M.cmps(periodNo,"03") == 0) 
                                period03 = M.setlen(M.addnum(data[4],period03),9);
                                else if (M.cmps(periodNo,"04") == 0) 
                                period04 = M.setlen(M.addnum(data[4],period04),9);
                                else if (M.cmps(periodNo,"05") == 0) 
                                period05 = M.setlen(M.addnum(data[4],period05),9);
                                else if (M.cmps(periodNo,"06") == 0) 
                                period06 = M.setlen(M.addnum(data[4],period06),9);
                                else if (M.cmps(periodNo,"07") == 0) 
                                period07 = M.setlen(M.addnum(data[4],period07),9);
                                else if (M.cmps(periodNo,"08") == 0) 
                                period08 = M.setlen(M.addnum(data[4],period08),9);
                                else if (M.cmps(periodNo,"09") == 0) 
                                period09 = M.setlen(M.addnum(data[4],period09),9);
                                else if (M.cmps(periodNo,"10") == 0) 
                                period10 = M.setlen(M.addnum(data[4],period10),9);
                                else if (M.cmps(periodNo,"11") == 0) 
                                period11 = M.setlen(M.addnum(data[4],period11),9);
                                else if (M.cmps(periodNo,"12") == 0) 
                                period12 = M.setlen(M.addnum(data[4],period12),9);
                                else if (M.cmps(periodNo,"13") == 0) 
                                period13 = M.setlen(M.addnum(data[4],period13),9);
                                else if (M.cmps(periodNo,"14") == 0) 
                                period14 = M.setlen(M.addnum(data[4],period14),9);
                                else if (M.cmps(periodNo,"15") == 0) 
                                period15 = M.setlen(M.addnum(data[4],period15),9);
                                else if (M.cmps(periodNo,"16") == 0) 
                                period16 = M.setlen(M.addnum(data[4],period16),9);
                                else if (M.cmps(periodNo,"17") == 0) 
                                period17 = M.setlen(M.addnum(data[4],period17),9);
                                else if (M.cmps(periodNo,"18") == 0) 
                                period18 = M.setlen(M.addnum(data[4],period18),9);
                                else if (M.cmps(periodNo,"19") == 0) 
                                period19 = M.setlen(M.addnum(data[4],period19),9);
                                else if (M.cmps(periodNo,"20") == 0) 
                                period20 = M.setlen(M.addnum(data[4],period20),9);
                                
                            }
                        }
                    }
                    System.out.println("--month:"+yyyymm.substring(4)+" "+totalCase+" "+feelookCase+" "+lapeCase+" "+totalFYPremium+" "+period01);
                }
            }
        }catch(Exception e) {
            throw new Exception("Error"+e.getMessage());
        }
        String [] sReturn = new String[30];
        sReturn[0]  = totalCase;
        sReturn[1]  = totalFYPremium;
        sReturn[2]  = feelookCase;
        sReturn[3]  = totalFLPremium;
        sReturn[4]  = lapeCase;
        sReturn[5]  = totalLapePremium;
        // Slots 6 and 7 combine feelook and lapse, the cases and premium that leave the book in
        // the first year.
        sReturn[6]  = M.setlen(M.addnum(feelookCase,lapeCase),9);
        sReturn[7]  = M.setlen(M.addnum(totalFLPremium,totalLapePremium),9);
        // Remaining cases are totalCase minus slot 6; for example, 10 cases with 2 feelook and 1
        // lapse leave 7, and slot 9 does the same for premium.
        sReturn[8]  = M.setlen(M.subnum(sReturn[0],sReturn[6]),9);
        sReturn[9]  = M.setlen(M.subnum(totalFYPremium,sReturn[7]),9);
        sReturn[10] = period01;
        sReturn[11] = period02;
        sReturn[12] = period03;
        sReturn[13] = period04;
        sReturn[14] = period05;
        sReturn[15] = period06;
        sReturn[16] = period07;
        sReturn[17] = period08;
        sReturn[18] = period09;
        sReturn[19] = period10;
        sReturn[20] = period11;
        sReturn[21] = period12;
        sReturn[22] = period13;
        sReturn[23] = period14;
        sReturn[24] = period15;
        sReturn[25] = period16;
        sReturn[26] = period17;
        sReturn[27] = period18;
        sReturn[28] = period19;
        sReturn[29] = period20;
        return sReturn;
    }
    
    /**
     * Gives the payment-period number for one receipt as two characters: IND policies count
     * calendar months from the effective month, and ordinary policies match the pay date against
     * due dates from Insure.dueDate.
     */
    public String getPeriodInPayment(String typeOfPolicy,String effectiveDate,String payPeriod, 
                                     String payDate, String mode) {
        // This default is what comes back when the type letter is neither 'I' nor 'O'.
        String period = payPeriod.substring(2,4);
        if (typeOfPolicy.charAt(0) == 'I') {            
            String xPeriod = effectiveDate.substring(0,6);
            period = "00";
            // count months from the effective month up to the pay month
            while (M.cmps(xPeriod,payDate.substring(0,6)) <= 0){
                period = M.inc(period);
                xPeriod = DateInfo.nextMonth(xPeriod+"01",1);
                xPeriod = xPeriod.substring(0,6);
            }
        } else 
        if (typeOfPolicy.charAt(0) == 'O') {
            // A payment made exactly on its due date keeps the period number of its own pay
            // period.
            String dueDate = Insure.dueDate(mode,effectiveDate,payPeriod);
            if (M.cmps(payDate,dueDate) != 0) {                
                // A payment later than its due date moves to a later period; the loop below always
                // advances at least once before it compares.
                if (M.cmps(payDate,dueDate) > 0){
                    String nPeriod = payPeriod;
                    dueDate = Insure.dueDate(mode,effectiveDate,nPeriod);
                    boolean st = true;
                    // Steps forward from payPeriod one period at a time; the loop stops at the
                    // first due date on or after payDate.
                    while (st){
                        nPeriod = Insure.nextPayPeriod(nPeriod,mode);
                        dueDate = Insure.dueDate(mode,effectiveDate,nPeriod);
                        if (M.cmps(payDate,dueDate) > 0)
                            st = true;
                        else 
                            st = false;
                    }
                    period = nPeriod.substring(2,4); 
                    // For a year part of "02" the result is built by M.addnum from "12" and the
                    // whole nPeriod, not from its two period digits alone.
                    if (M.cmps(nPeriod.substring(0,2),"02") == 0)
                    period = M.addnum("12",nPeriod);
                } else {
                    // A payment earlier than its due date walks back with prevPayPeriod, at least
                    // one step, until a due date falls on or before payDate, and that period's
                    // number is used.
                    String nPeriod = payPeriod;
                    dueDate = Insure.dueDate(mode,effectiveDate,nPeriod);
                    System.out.println("---7---  getPeriodInPayment:"+payDate+" "+dueDate);
                    boolean st = true;
                    while (st){
                        System.out.println("---7----1  nPeriod:"+nPeriod);
                        nPeriod = Insure.prevPayPeriod(nPeriod,mode);
                        System.out.println("---7----2  nPeriod:"+nPeriod);
                        dueDate = Insure.dueDate(mode,effectiveDate,nPeriod);
                        System.out.println("---7----3  dueDate:"+dueDate+" payDate:"+payDate);
                        if (M.cmps(payDate,dueDate) < 0)
                            st = true;
                        else 
                            st = false;
                    }
                    period = nPeriod.substring(2,4); 
                }
            }else
                period = payPeriod.substring(2,4);            
        }        
        // Every branch passes through this M.setlen to two characters, and result compares that
        // value against the bucket keys "01" to "20".
        return M.setlen(period,2);
    }
}
