/*
 * Builds an underwriting report for one branch and one pay month from receipt-control records
 * whose policy numbers start with '9', writing rows into a shared TempMasicFile that makeReport
 * then hands to RteRpt. makeReport picks one of two layouts from args[4]: a summary keyed by plan
 * code and sum-insured interval, filled by createFileShow, or a per-receipt detail keyed by policy
 * number and pay period, filled by createFileForDG for plan DG only. Each filler runs twice, once
 * against the orctrl file opened in the constructor and once against the yearly orctrl file opened
 * in makeReport, so both sources feed the same table. The master, rider and control files are
 * opened once in the constructor and reused as cursors by every call, and getInterval turns a sum
 * into the interval code used in the summary key.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

/**
 * Implements UnwRpt through makeReport; the other public methods write into temp and assume
 * makeReport has already built it with the matching layout.
 */
public class BlRteNewShowMarketWayNotP implements UnwRpt
{
    /**
     * Record handles shared by all methods. Most are opened in the constructor; dmapp and orctrlyr
     * are opened in makeReport from its date argument, so makeReport must run before a filler is
     * given orctrlyr.
     */
    Mrecord ordmast, indmast, tpayment, pamaster, tassured, passured, pdhist, rider, dmmast, dmapp, orctrl, orctrlyr, irctrl, rprider;

    Vector vDT = new Vector();

    String Time = "";

    /**
     * Output table shared by makeReport and the two fillers. makeReport sets its field layout and
     * key; createFileShow writes summary fields and createFileForDG writes detail fields, so each
     * filler only fits the layout built by its own branch of makeReport.
     */
    TempMasicFile temp;

    /**
     * Opens the fixed files once so every report run reuses the same cursors; irctrl is put on key
     * 1 here and never restarted, while orctrl is restarted inside each filler.
     */
    public BlRteNewShowMarketWayNotP() throws Exception
    {
        // get the file ordmast and indmast
        ordmast = CFile.opens("ordmast@mstpolicy");
        indmast = CFile.opens("indmast@mstpolicy");
        rider = CFile.opens("rider@mstpolicy");
        rprider = CFile.opens("rprider@receipt");
        tpayment = CFile.opens("dmrppayment@cunderwrite");
        pamaster = CFile.opens("papayment@cunderwrite");
        dmmast = CFile.opens("dmmaster@cunderwrite");
        orctrl = CFile.opens("orctrl@receipt");
        irctrl = CFile.opens("irctrl@receipt");
        irctrl.start(1);
    }

    @Override
    public void makeReport(String[] args) throws Exception
    {
        // args[0] and args[1] identify the report job for RteRpt; args[2] is the pay month as six
        // characters matched against payDate, args[3] is the branch, and args[4] picks the layout.
        String appserv = args[0];
        String filename = args[1];

        // The application file name takes characters 2 to 5 of args[2], and the yearly control
        // file below takes characters 0 to 3, so args[2] must hold at least six characters.
        dmapp = CFile.opens("dmapplication" + args[2].substring(2, 6) + "@cunderwrite");
        dmapp.start(1);
        // yearly orctrl file
        orctrlyr = CFile.opens("orctrl" + args[2].substring(0, 4) + "@receipt");
        // A '1' in args[4] builds the plan and interval summary; any other first character builds
        // the DG detail listing.
        if (args[4].charAt(0) == '1')
        {
            // Counts are four characters wide and premiums nine; the fillers keep those widths by
            // writing zero strings of the same length and passing premiums through M.setlen with
            // 9.
            String[] tField ={"planCode", "interval", "newCaseNo", "newCasePrem", "firstPMNo", "firstYRPrem", "renewalPMNo", "renewalPrem"};
            int[] tLen ={4, 1, 4, 9, 4, 9, 4, 9};
            String[] tKey ={"planCode", "interval"};
            temp = new TempMasicFile("rptcunw", tField, tLen);
            // Keying on planCode plus interval lets temp.equal in createFileShow find an existing
            // row from the four-character plan and the one-character interval code.
            temp.keyField(false, false, tKey);
            temp.buildTemp();

            System.out.println("-----creat for show 222");

            String sumary = "0";
            System.out.println("-----creat for show 3333");
            //create for show
            createFileShow(args[2], args[3], orctrl);
            createFileShow(args[2], args[3], orctrlyr);
            
            // Prints every summary row to standard output without changing temp.
            for (boolean st = temp.first(); st; st = temp.next())
            {
                for (int i = 0; i < tField.length; i++)
                {
                    System.out.println("====" + temp.get(tField[i]));                            
                }
            }
        }
        else
        {
            String[] tField ={"policyNo", "branch","planCode","effectiveDate", "sex","birthDate", "insuredAge", "sum",
                              "totalPremium","lifePremium","accidentPremium", "mode","prvMode", "payPeriod", "dueDate", "payDate",
                              "planType", "rpPremium","srPremium"};
            int[] tLen ={8,3,4,8,1,8,2,9,9,9,9,1,1,4,8,8,1,6,6};
            // One detail row per policy and pay period.
            String[] tKey ={"policyNo","payPeriod"};
            temp = new TempMasicFile("rptcunw", tField, tLen);
            temp.keyField(false, false, tKey);
            temp.buildTemp();
            // The current and yearly control files are scanned in turn into the same detail table.
            createFileForDG(args[2], args[3], orctrl);
            createFileForDG(args[2], args[3], orctrlyr);

            for (boolean st = temp.first(); st; st = temp.next())
            {
                for (int i = 0; i < tField.length; i++)
                {
                    System.out.println("#####" + temp.get(tField[i]));
                }
            }
        }

        System.out.println("-----makeReport-- 333");

        // An empty table is reported with status 2 and nothing is copied; otherwise the rows go to
        // filename before status 1 is recorded, so status 1 only follows a completed copy.
        if (temp.fileSize() == 0)
        {
            RteRpt.insertReportStatus(appserv, filename, 2);
            return;
        }
        RteRpt.recToTemp(temp, filename);
        RteRpt.insertReportStatus(appserv, filename, 1);
    }


    /**
     * Adds one pay month's receipts for a branch into the summary table, placing each under new
     * case, first year or renewal for its plan and interval, then adds zero rows for plan and
     * interval pairs still missing.
     */
    public void createFileShow(String mPayDate, String branch, Mrecord orctrl)
            throws Exception
    {
        String[] tField ={"policyNo"};
        int[] tLen ={8};
        String[] tKey ={"policyNo"};
        // tPol holds the policy numbers already counted during this call, so a policy with several
        // receipts in one category raises the count once while each receipt still adds its
        // premium; a fresh tPol is built on every call.
        TempMasicFile tPol = new TempMasicFile("rptcunw", tField, tLen);
        tPol.keyField(false, false, tKey);
        tPol.buildTemp();
        orctrl.start(1);
        // Scans from the first key at or after "90000000" and stops at the first record whose
        // policy number does not start with '9', so only 9-series policies are read.
        for (boolean st = orctrl.equalGreat("90000000"); st; st = orctrl.next() && orctrl.get("policyNo").charAt(0) == '9')
        {
            // Only receipts whose payDate starts with the requested six characters go further.
            if (M.cmps(orctrl.get("payDate").substring(0, 6), mPayDate) == 0)
            {
                String status ="";
                String premium ="";
                String planCode ="";
                String sum ="";

                // Receipts with currentStatus 'P' are skipped, as are policies with no dmmast
                // record; the dmmast match also positions dmmast for the approveDate tests below.
                if (orctrl.get("currentStatus").charAt(0) != 'P' && dmmast.equal(orctrl.get("policyNo")))
                {
                   // The policy must exist in ordmast and belong to the requested branch.
                   if (ordmast.equal(orctrl.get("policyNo")) && ordmast.get("branch").equals(branch))
                  {
                      status = ordmast.get("policyStatus1");
                      planCode = ordmast.get("planCode").trim();
                      premium = orctrl.get("premium");
                      sum = ordmast.get("sum");
                      // For plans DB and DC the sum comes from the policy's AD rider, for other
                      // plans from its DD rider; when that rider record is absent the ordmast sum
                      // is kept.
                      if (planCode.compareTo("DB") == 0 || planCode.compareTo("DC") == 0)
                      {
                          if (rider.equal(orctrl.get("policyNo") + "AD"))
                           {
                              sum = rider.get("riderSum");
                          }
                      }
                      else 
                      if (rider.equal(orctrl.get("policyNo") + "DD"))
                      {
                          sum = rider.get("riderSum");
                      }
                        
                        System.out.println(orctrl.get("policyNo") + " " + ordmast.get("planCode") + " " + getInterval(sum));
                        // check running same values
                        String plan4 = DMUtility.filledFullString(ordmast.get("planCode"),4);
                        if (temp.equal(plan4 + getInterval(sum))){
                            // An approveDate in the report month puts the receipt under new case;
                            // otherwise a payPeriod starting "01" makes it first year, and
                            // anything else renewal.
                            if (dmmast.get("approveDate").substring(0, 6).compareTo(mPayDate) == 0)
                            {
                                // The count goes through M.inc only when tPol does not yet hold
                                // the policy, and the policy is added to tPol at that point; the
                                // premium is added on every matching receipt.
                                if (!tPol.equal(orctrl.get("policyNo"))){
                                     tPol.set("policyNo", orctrl.get("policyNo"));
                                     tPol.insert();
                                    temp.set("newCaseNo", M.inc(temp.get("newCaseNo")));
                                }
                                temp.set("newCasePrem", M.setlen(M.addnum(temp.get("newCasePrem"), premium), 9));
                            }
                            else if (orctrl.get("payPeriod").substring(0, 2).equals("01"))
                            {
                                
                                if (!tPol.equal(orctrl.get("policyNo"))){
                                    tPol.set("policyNo", orctrl.get("policyNo"));
                                    tPol.insert();
                                    temp.set("firstPMNo", M.inc(temp.get("firstPMNo")));
                                }
                                temp.set("firstYRPrem", M.setlen(M.addnum(temp.get("firstYRPrem"), premium), 9));
                            }
                            else
                            {
                                if (!tPol.equal(orctrl.get("policyNo"))){
                                    tPol.set("policyNo", orctrl.get("policyNo"));
                                     tPol.insert();
                                    temp.set("renewalPMNo", M.inc(temp.get("renewalPMNo")));
                                }
                                temp.set("renewalPrem", M.setlen(M.addnum(temp.get("renewalPrem"), premium), 9));
                            }
                             // Writes the changed counters back to the row found by temp.equal.
                             temp.update();
                        }else{
                             // No row yet for this plan and interval: every counter starts at zero
                             // except the chosen category, which starts at 0001 with this
                             // receipt's premium.
                             temp.set("planCode", ordmast.get("planCode"));
                             temp.set("interval", getInterval(sum));
                            if (dmmast.get("approveDate").substring(0, 6).compareTo(mPayDate) == 0)
                            {
                                temp.set("firstPMNo", "0000");
                                temp.set("firstYRPrem", "000000000");
                                temp.set("renewalPMNo", "0000");
                                temp.set("renewalPrem", "000000000");
                                temp.set("newCaseNo", "0001");
                                temp.set("newCasePrem", M.setlen(premium, 9));
                            }
                            else if (orctrl.get("payPeriod").substring(0, 2).equals("01"))
                            {
                                temp.set("newCaseNo", "0000");
                                temp.set("newCasePrem", "000000000");
                                temp.set("renewalPMNo", "0000");
                                temp.set("renewalPrem", "000000000");
                                temp.set("firstPMNo", "0001");
                                temp.set("firstYRPrem", M.setlen(premium, 9));
                            }
                            else
                            {
                                temp.set("newCaseNo", "0000");
                                temp.set("newCasePrem", "000000000");
                                temp.set("firstPMNo", "0000");
                                temp.set("firstYRPrem", "000000000");
                                temp.set("renewalPMNo", "0001");
                                temp.set("renewalPrem", M.setlen(premium, 9));
                            }
                             temp.insert();
                        }
                    }
                }
            }
        }

    // get data from indmast
        System.out.println("start---irctrl");
        // The irctrl scan runs only when the orctrl passed in is the one opened in the
        // constructor; for the yearly file the condition is false and the body never runs. great
        // starts strictly after "90000000", and the '9' test ends the scan as above.
        for (boolean st = orctrl == this.orctrl && irctrl.great("90000000"); st; st = irctrl.next() && irctrl.get("policyNo").charAt(0) == '9')
        {
            if (M.cmps(irctrl.get("payDate").substring(0, 6), mPayDate) == 0)
            {
                String status ="";
                String premium ="";
                String planCode ="";
                String sum ="";

                if (irctrl.get("currentStatus").charAt(0) != 'P' && dmmast.equal(irctrl.get("policyNo")))
                {
                   
                    // The same status, dmmast, master and branch filters as the orctrl loop,
                    // applied to irctrl and indmast.
                    if (indmast.equal(irctrl.get("policyNo")) && indmast.get("branch").equals(branch))
                    {
                        String masterStatus = indmast.get("policyStatus1");

                     
                        planCode = indmast.get("planCode");
                        premium = irctrl.get("premium");
                        // Policies whose policyStatus1 is X or # are only printed and add nothing
                        // to the summary.
                        if (masterStatus.equals("X") || masterStatus.equals("#"))
                        {
                            System.out.println(indmast.get("policyNo"));
                        }
                        else
                        {
                            sum = indmast.get("sum");

                            System.out.println(irctrl.get("policyNo") + " " + indmast.get("planCode") + " " + getInterval(sum));

                            // Here the key is the plan code followed by two blanks and the
                            // interval code, and the sum comes straight from indmast with no rider
                            // lookup.
                            if (temp.equal(indmast.get("planCode") + "  " + getInterval(sum)))
                            {
                                if (dmmast.get("approveDate").substring(0, 6).compareTo(mPayDate) == 0)
                                {
                                    if (!tPol.equal(irctrl.get("policyNo"))){
                                            tPol.set("policyNo",irctrl.get("policyNo"));
                                            tPol.insert();
                                        temp.set("newCaseNo", M.inc(temp.get("newCaseNo")));                            
                                    }
                                    temp.set("newCasePrem", M.setlen(M.addnum(temp.get("newCasePrem"), premium), 9));
                                    
                                }
                                else
                                {
                                    // Outside the approval month, the policy age from
                                    // Insure.calPolicyAge for effectiveDate and payPeriod decides
                                    // the category: an age starting "00" is first year, anything
                                    // else renewal.
                                    String polAge = Insure.calPolicyAge(indmast.get("effectiveDate"), irctrl.get("payPeriod"));
                                    System.out.println("polAge:" + polAge);
                                    if (M.cmps(polAge.substring(0, 2), "00") == 0)
                                    {
                                        if (!tPol.equal(irctrl.get("policyNo"))){
                                                tPol.set("policyNo",irctrl.get("policyNo"));
                                                tPol.insert();
                                            temp.set("firstPMNo", M.inc(temp.get("firstPMNo")));
                                        }                                        
                                        temp.set("firstYRPrem", M.setlen(M.addnum(temp.get("firstYRPrem"), premium), 9));
                                    }
                                    else{
                                        if (!tPol.equal(irctrl.get("policyNo"))){
                                                tPol.set("policyNo",irctrl.get("policyNo"));
                                                tPol.insert();
                                            temp.set("renewalPMNo", M.inc(temp.get("renewalPMNo")));
                                        }
                                        temp.set("renewalPrem", M.setlen(M.addnum(temp.get("renewalPrem"), premium), 9));
                                    }                                    
                                }
                                temp.update();
                            }
                            else
                            {
                                temp.set("planCode", indmast.get("planCode"));
                                temp.set("interval", getInterval(sum));
                                if (dmmast.get("approveDate").substring(0, 6).compareTo(mPayDate) == 0)
                                {
                                    temp.set("firstPMNo", "0000");
                                    temp.set("firstYRPrem", "000000000");
                                    temp.set("renewalPMNo", "0000");
                                    temp.set("renewalPrem", "000000000");
                                    temp.set("newCaseNo", "0001");
                                    temp.set("newCasePrem", M.setlen(premium, 9));
                                }
                                else
                                {
                                    String polAge = Insure.calPolicyAge(indmast.get("effectiveDate"), irctrl.get("payPeriod"));
                                    // For a new row the first-year branch is taken when M.cmps
                                    // ranks the first two characters of the age below "01".
                                    if (M.cmps(polAge.substring(0, 2), "01") < 0)
                                    {
                                        temp.set("newCaseNo", "0000");
                                        temp.set("newCasePrem", "000000000");
                                        temp.set("renewalPMNo", "0000");
                                        temp.set("renewalPrem", "000000000");
                                        temp.set("firstPMNo", "0001");
                                        temp.set("firstYRPrem", M.setlen(premium, 9));
                                    }
                                    else
                                    {
                                        temp.set("newCaseNo", "0000");
                                        temp.set("newCasePrem", "000000000");
                                        temp.set("firstPMNo", "0000");
                                        temp.set("firstYRPrem", "000000000");
                                        temp.set("renewalPMNo", "0001");
                                        temp.set("renewalPrem", M.setlen(premium, 9));
                                    }
                                }
                                temp.insert();
                            
                            }
                        }
                    }
                }
            }
        }

        // After the scans, every tax, PA and individual plan from DMUtility gets a zero row for
        // each interval 0 to 3 that has none yet, so the summary lists them even without receipts.
        // A row already present, from the scans or an earlier call, is left as it is.
        String[] plan = DMUtility.getTaxPlan();

        for (int i = 0; i < plan.length; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                // temp.equal decides between keeping and inserting; on a match nothing is written.
                if (!temp.equal(plan[i] + M.itoc(j)))
                {
                    temp.set("planCode", plan[i]);
                    temp.set("interval", M.itoc(j));

                    temp.set("newCaseNo", "0000");
                    temp.set("newCasePrem", "000000000");
                    temp.set("firstPMNo", "0000");
                    temp.set("firstYRPrem", "000000000");
                    temp.set("renewalPMNo", "0000");
                    temp.set("renewalPrem", "000000000");
                    temp.insert();
                }
            }
        }

        // The same zero-row fill for the PA plans.
        plan = DMUtility.getPAPlan();
        for (int i = 0; i < plan.length; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                if (!temp.equal(plan[i] + M.itoc(j)))
                {
                    temp.set("planCode", plan[i]);
                    temp.set("interval", M.itoc(j));

                    temp.set("newCaseNo", "0000");
                    temp.set("newCasePrem", "000000000");
                    temp.set("firstPMNo", "0000");
                    temp.set("firstYRPrem", "000000000");
                    temp.set("renewalPMNo", "0000");
                    temp.set("renewalPrem", "000000000");
                    temp.insert();
                }
            }
        }

    // fill empty rows for the ind plans
        plan = DMUtility.getIndPlan();

        for (int i = 0; i < plan.length; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                if (!temp.equal(plan[i] + M.itoc(j)))
                {
                    temp.set("planCode", plan[i]);
                    temp.set("interval", M.itoc(j));

                    temp.set("newCaseNo", "0000");
                    temp.set("newCasePrem", "000000000");
                    temp.set("firstPMNo", "0000");
                    temp.set("firstYRPrem", "000000000");
                    temp.set("renewalPMNo", "0000");
                    temp.set("renewalPrem", "000000000");
                    temp.insert();
                }
            }
        }

    }

    /**
     * Writes one detail row per matching plan DG receipt for the branch and month, taking policy
     * data from ordmast, sex and birth date through name and person, and rider premiums from
     * rprider.
     */
    public void createFileForDG(String mPayDate, String branch, Mrecord orctrl)
            throws Exception
    {
        // name and person are opened on each call and used only to reach the insured's sex and
        // birth date.
        Mrecord name = CFile.opens("name@mstperson");
        Mrecord person = CFile.opens("person@mstperson");
        CFile.opens("rider@mstpolicy");
        String sumary = "0";
        orctrl.start(1);
        for (boolean st = orctrl.equalGreat("90000000"); st; st = orctrl.next() && orctrl.get("policyNo").charAt(0) == '9')
        {
            // The same '9' scan as createFileShow; here the month test and the ordmast lookup are
            // combined, and only plan DG goes further.
            if ((M.cmps(orctrl.get("payDate").substring(0, 6), mPayDate) == 0) && ordmast.equal(orctrl.get("policyNo")))
            {
                if (ordmast.get("planCode").compareTo("DG") == 0)
                {
                    String status ="";
                    String premium ="";
                    String planCode ="";
                    String sum ="";

                    if (orctrl.get("currentStatus").charAt(0) != 'P' && dmmast.equal(orctrl.get("policyNo")))
                    {
		        if (ordmast.get("branch").equals(branch))
		        {
			    String masterStatus = ordmast.get("policyStatus1");
                    	    planCode = ordmast.get("planCode");
                    	    sum = ordmast.get("sum");
                    	    premium = orctrl.get("premium");
                    	    // X and # policies are printed and get no row.
                    	    if (masterStatus.equals("X") || masterStatus.equals("#"))
                    	    {
                        	System.out.println(ordmast.get("policyNo"));
                    	    }
                    	    else
                    	    {
                        	// temp.set('0') is called before the fields are filled; fields not set
                        	// below, such as sex and birthDate when the name or person lookup
                        	// fails, keep whatever that call left.
                        	temp.set('0');
                        	temp.set("policyNo", orctrl.get("policyNo"));
                        	temp.set("branch", ordmast.get("branch"));
                        	temp.set("planCode", ordmast.get("planCode")+"  ");
                        	temp.set("effectiveDate", ordmast.get("effectiveDate"));
                        	if (name.equal(ordmast.get("nameID")))
                        	{
                            	    if (person.equal(name.get("personID")))
                            	    {
                                	temp.set("sex", person.get("sex"));
                                	temp.set("birthDate", person.get("birthDate"));
                            	    }
                        	}
                        	temp.set("insuredAge", ordmast.get("insuredAge"));
                        	temp.set("sum", ordmast.get("sum"));
                        	temp.set("totalPremium", orctrl.get("premium"));
                        	temp.set("lifePremium", ordmast.get("lifePremium"));
                        	temp.set("mode", orctrl.get("mode"));
                        	// prvMode comes from dmmast while mode comes from the receipt, so both
                        	// values sit side by side in the row.
                        	temp.set("prvMode", dmmast.get("mode"));
                        	temp.set("payPeriod", orctrl.get("payPeriod"));
                        	// dueDate is derived by Insure.dueDate from the receipt's mode,
                        	// effectiveDate and payPeriod.
                        	temp.set("dueDate", Insure.dueDate(orctrl.get("mode"), orctrl.get("effectiveDate"), orctrl.get("payPeriod")));
                        	temp.set("payDate", orctrl.get("payDate"));
                        	temp.set("planType", dmmast.get("planType"));
                        	// get rpPremium, srPremium and accidentPremium
                        	String rdPremium = "000000000";
                        	// The rider receipt key is the receipt's rpNo followed by "1"; when
                        	// found, its first nine characters replace the lifePremium taken from
                        	// ordmast.
                        	if (rprider.equal(orctrl.get("rpNo") + "1"))
                        	{
                            	    String lPrem = rprider.get("riderText").substring(0, 9);
                            	    temp.set("lifePremium", lPrem);
                            	    String rdTxt = rprider.get("riderText").trim();
                            	    // Rider blocks are read only when the text is longer than 15
                            	    // characters and is not all '0' from char 14 on. A first block
                            	    // is read from char 15, padded with blanks up to char 33.
                            	    if ( rdTxt.length() > 15 && !M.itis(rdTxt.substring(14), '0'))
                            	    {
                                    	String rd1 = "";
                                    	String rd2 = "";
                                    	// Blanks are appended so substring(15, 33) works on
                                    	// shorter text; the 18-character block holds a 3-character
                                    	// rider type and then a 9-character premium.
                                    	rd1 = (rdTxt + "                  ").substring(15, 33);
                                    	System.out.println("rider1:" + rd1 + "");
                                    	String typeOfRider = rd1.substring(0, 3);
                                    	String riderPremium = rd1.substring(3, 12);
                                        
                                    	// The type is matched against two fixed codes: one fills
                                    	// rpPremium and the other srPremium, each passed through
                                    	// M.setlen to the six-character field; any other type sets
                                    	// neither.
                                    	if (M.cmps(typeOfRider.trim(), M.stou("\u0e23\u0e1e")) == 0)
                                    	{
                                            temp.set("rpPremium", M.setlen(riderPremium, 6));
                                        }
                                    	else if (M.cmps(typeOfRider.trim(), M.stou("\u0e2a\u0e23")) == 0)
                                    	{
                                            temp.set("srPremium", M.setlen(riderPremium, 6));
                                    	}
                                    	// Text after character 33 is read as a second block with
                                    	// the same layout, and a match there overwrites the value
                                    	// taken from the first block.
                                    	if (rdTxt.length() > 33 ){
                                        	rd2 = rdTxt.substring(33);
                                        	System.out.println("rider2:" + rd2 + "");
                                        	typeOfRider = rd2.substring(0, 3);
                                        	riderPremium = rd2.substring(3, 12);
                                        	System.out.println("rider2: premium:" + riderPremium + "");
                                        	if (M.cmps(typeOfRider.trim(),M.stou("\u0e23\u0e1e")) == 0)
                                        	{
                                            	    temp.set("rpPremium", M.setlen(riderPremium, 6));
                                        	}
                                        	else if (M.cmps(typeOfRider.trim(), M.stou("\u0e2a\u0e23")) == 0)
                                        	{
                                            	    temp.set("srPremium", M.setlen(riderPremium, 6));
                                            	}
                                    	}

                            	    }
                            	    // The accident premium is M.addnum of rpPremium and srPremium
                            	    // as they stand in the row, later set to nine characters.
                            	    rdPremium = M.addnum(temp.get("rpPremium"), temp.get("srPremium"));
                        	}
                        	temp.set("accidentPremium", M.setlen(rdPremium, 9));
                        	// Inserts under the policyNo and payPeriod key.
                        	temp.insert();
			    }
                    	}
                    }
                }
            }
        }
    }

    /**
     * Maps a sum to an interval code by testing it with M.cmps against "100000", "200000" and
     * "500000" in rising order: the first bound the sum ranks below gives "0", "1" or "2", and a
     * sum at or above all three gives "3". These codes form the interval part of the summary key
     * and cover the same 0 to 3 range as the fill loops.
     */
    public String getInterval(String sum)
    {
        if (M.cmps(sum, "100000") < 0)
        {
            return "0";
        }
        if (M.cmps(sum, "200000") < 0)
        {
            return "1";
        }
        if (M.cmps(sum, "500000") < 0)
        {
            return "2";
        }
        return "3";
    }
}
