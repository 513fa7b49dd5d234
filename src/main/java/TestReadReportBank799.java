/*
 * Builds colon-separated report files of new-business policies on the plan codes BI01, BE01 and
 * BW01 by scanning source tables and joining each hit to application, submission, distributor,
 * policy, address and extra-field tables. main passes its two arguments to the constructor, which
 * runs readData at once. readData walks one monthly daily table per month, from the month of st
 * through the month of ft, and keeps branch 795 records. readDataByPayDate instead walks
 * applications by key from the month of st, keeps owner branch 799, and joins each one to a
 * monthly appln table. Both derive three premium totals per record and resolve branch names
 * through getBranchName.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.UNW;

/**
 * Holds the date range for one run. All the work happens inside the constructor, so creating an
 * instance writes the report.
 */
public class TestReadReportBank799
{

    /**
     * Needs at least two arguments, st then ft. With fewer, the args indexing throws here, outside
     * any catch, before any table or file is opened. Both values are later cut by substring, so
     * each must have at least six characters.
     */
    public static void main(String args[])
    {
        new TestReadReportBank799(args[0], args[1]);
    }

    /**
     * Copies of the constructor arguments. readData gets the same values as parameters and does
     * not read these fields.
     */
    String startDate = "";
    String finishDate = "";

    TestReadReportBank799(String st, String ft)
    {
        startDate = st;
        finishDate = ft;
        // readData runs inside the constructor, so the report is finished before main's new
        // expression returns. readDataByPayDate is not run from here.
        readData(startDate, finishDate);
    }
    
    /**
     * Writes one line for each daily record of branch 795 with plan BI01, BE01 or BW01, across
     * every month from st's through ft's. Any exception, whether from a lookup, a short key or a
     * write, lands in the single catch at the end. The catch prints one ERROR line and ends the
     * whole run without rethrowing. Lines already written stay in the file.
     */
    public void readData(String st, String ft)
    {
        Mrecord nbapp;
        Mrecord dsubmit;
        Mrecord dis;
        Mrecord policy;
        Mrecord address;
        Mrecord nbnew;

        FileOutputStream out;
        try
        {
            System.out.println("st : " + st);
            System.out.println("ft : " + ft);

            String date = st;
            
            // st is split into a six-character year-month and the rest as the day. With an
            // eight-character st, yyyy takes characters 1 to 6 and dd characters 7 to 8. A
            // six-character st leaves dd empty, and a shorter one throws into the catch. yyyy then
            // serves as the month cursor of the outer loop.
            String yyyy = date.substring(0,6);
            String dd = st.substring(6);            
            
            // nbapp is looked up by policyNo further down, so it is switched to key 3 before the
            // loop. dsubmit is switched to key 1 and looked up by tempPolicyNo. The distributor,
            // policy, address and extra-field handles are not switched and are used with the key
            // they open with.
            nbapp   = Masic.opens("nbapplication@cbranch");
            nbapp.start(3);
            dsubmit = Masic.opens("dsubmit@cbranch");
            dsubmit.start(1);
            dis     = Masic.opens("distributor@cunderwrite");
            policy  = Masic.opens("ordmast@mstpolicy");
            address  = Masic.opens("address@mstperson");
            nbnew       = Masic.opens("nbnewappfield@cbranch");
            
            // The file is opened once, before the month loop, and named from the first month only,
            // so all months of the range go into this one file. FileOutputStream without an append
            // flag replaces any existing file of that name.
            out = new FileOutputStream(DateInfo.formatDate(3, yyyy) + ".csv");
            // The loop runs while M.cmps on the current month and the first six characters of ft
            // gives a result that is not positive. The cursor moves on once per pass at the bottom
            // of the body.
            while (M.cmps(yyyy, ft.substring(0,6)) <= 0)
            {
                // Each month gets its own daily table, named from the current six-character
                // year-month.
                Mrecord daily = Masic.opens("daily" + yyyy + "@cunderwrite");
                // Positioning on key index 2 and then calling equalGreat(dd) starts the scan at
                // the first key at or after the day part. Only the first month starts at the day of
                // st; dd is set to "01" for the months after it.
                daily.start(2); 

                System.out.println("yyyymm : " + yyyy);

                int count = 0;

                String year  = yyyy.substring(0, 4);
                String month = yyyy.substring(4);               

                String policyData   = "";
                String insuredName  = "";
                String idNo         = "";
                String planCode     = "";
                String lifeSum      = "";
                String lifePremium  = "";
                String payDate      = "";
                String dueDate      = "";
                String salesID      = "";
                String branch       = "";
                String agentName    = "";
                String branchName   = "";
                String branchCode   = "";
                String planName     = "";
                String policyDate   = "";
                String address1     = "";
                String address2     = "";
                String religion     = "";
                
                // b drives the record loop. It is refreshed from daily.next() at the end of every
                // pass, whether or not the record matched, so every record of the month from dd
                // onward is visited.
                boolean b = daily.equalGreat(dd);
                // These values are declared once per month. Agent, branch, pay date, due date and
                // address are cleared for each record; religion is not, so a record whose lookups
                // fail inherits the religion of the previous match in the same month.
                String[] addresses = { "", "" };
                // These nine strings live for the whole month and are not cleared per record. Each
                // written record still overwrites all three totals, because the filter admits only
                // the three plan codes and each code has its own branch below.
                String oneLifePremium   = "", oneAddLifePremium = "", oneTotalLifePremium = "";
                String twoLifePremium   = "", twoAddLifePremium = "", twoTotalLifePremium = "";
                String threeLifePremium = "", threeAddLifePremium = "", threeTotalLifePremium = "";
                while (b)
                {
                    // The comparisons are exact: a record passes only with branch exactly 795 and
                    // plan code exactly BI01, BE01 or BW01, so padded or differently cased codes
                    // are skipped. Skipped records still move the cursor on.
                    if ((daily.get("branch").compareTo("795") == 0) && 
                       (daily.get("planCode").compareTo("BI01") == 0 
                        || daily.get("planCode").compareTo("BE01") == 0 
                        || daily.get("planCode").compareTo("BW01") == 0))
                    {
                        System.out.println("----------" + daily.get("policyDate") + " "
                            + daily.get("planCode"));
                
                        String tempPolicyNo = "";
                        String policyNo = daily.get("policyNo");
                        // Clearing these means a failed lookup writes empty fields rather than the
                        // previous record's values. salesID is not in this list, so when
                        // nbapp.equal fails, the last match's salesID stays in place and appears
                        // in the console trace.
                        agentName = ""; branch = ""; branchName = ""; branchCode = ""; dueDate = ""; payDate = "";
                        addresses = new String[]{ "", "" };
                        // The lookups nest: application, then submission, then distributor, then
                        // policy, then address. Each one runs only when the one before it found a
                        // row, so a failure deeper in the chain leaves the later fields empty.
                        if (nbapp.equal(policyNo))
                        {
                            // tempPolicyNo links the application to the extra-field and submission
                            // tables, while salesID links it to the distributor table.
                            tempPolicyNo = nbapp.get("tempPolicyNo");
                            salesID = nbapp.get("salesID");
                            // The religion lookup sits beside the submission lookup, not inside
                            // it. It therefore runs whenever the application was found, even if
                            // dsubmit has no row for it.
                            if (nbnew.equal(tempPolicyNo))
                            { religion = nbnew.get("religion"); }
                            if (dsubmit.equal(tempPolicyNo))
                            {
                                payDate = dsubmit.get("payDate");
                                if (dis.equal(salesID))
                                {
                                    branch = dis.get("parentStrID");
                                    agentName = dis.get("preName").trim() + " " + 
                                                    dis.get("firstName").trim() + " " + 
                                                    dis.get("lastName").trim();
                                    // The distributor's parentStrID is used twice. getBranchName
                                    // looks it up on key 3 for the branch name, and characters 7
                                    // to 9 become the branch code. A parentStrID shorter than nine
                                    // characters throws here, and the catch then ends the whole
                                    // run.
                                    branchName = getBranchName(branch);
                                    branchCode = branch.substring(6,9);
                                    // The policy is matched by the daily policyNo, not by
                                    // tempPolicyNo. Its contactAddressID then keys the address
                                    // table. UNW.format2LineAddress returns two strings, which are
                                    // written joined into a single field.
                                    if (policy.equal(policyNo))
                                    {
                                        dueDate      = policy.get("dueDate");
                                        String contactID = policy.get("contactAddressID");
                                        if (address.equal(contactID))
                                        {
                                            addresses = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),
                                                          address.get("zipCode"));
                                        }
                                    }
                                }
                            }
                        }
                        // each amount is lifePremium * rate * 100 / 107, plus 7% of that
                        if (daily.get("planCode").compareTo("BI01") == 0)
                        { 
                            // BI01 uses the rates 0.065, 0.021 and 0.014 for its three amounts.
                            // numberic is reused step by step, holding the base amount first and
                            // then the added part. Each total combines its base and added part
                            // through M.addnum. planName is set last, and only the totals and plan
                            // name reach the output.
                            String numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                          "0.065", 2), 
                                                                   "100", 2), 
                                                            "107", 2);
                            oneLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            oneAddLifePremium = numberic;
                            oneTotalLifePremium = M.addnum(oneLifePremium, oneAddLifePremium);   
                                                        
                            
                            numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                          "0.021", 2), 
                                                                   "100", 2), 
                                                            "107", 2);
                            twoLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            twoAddLifePremium = numberic;
                            twoTotalLifePremium = M.addnum(twoLifePremium, twoAddLifePremium);     
                            
                            
                            numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                          "0.014", 2), 
                                                                   "100", 2), 
                                                            "107", 2);
                            threeLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            threeAddLifePremium = numberic;
                            threeTotalLifePremium = M.addnum(threeLifePremium, threeAddLifePremium);                            
                            planName = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5");
                        }
                        else if (daily.get("planCode").compareTo("BE01") == 0)
                        {  
                            // BE01 uses 0.195, 0.063 and 0.042, the same three rates as BW01
                            // below. The two plans differ only in the plan name that is written.
                            String numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                         "0.195", 2), 
                                                                  "100", 2), 
                                                           "107", 2);
                            oneLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            oneAddLifePremium = numberic;
                            oneTotalLifePremium = M.addnum(oneLifePremium, oneAddLifePremium);   
                                                        
                            
                            numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                          "0.063", 2), 
                                                                   "100", 2), 
                                                            "107", 2);
                            twoLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            twoAddLifePremium = numberic;
                            twoTotalLifePremium = M.addnum(twoLifePremium, twoAddLifePremium);     
                            
                            
                            numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                          "0.042", 2), 
                                                                   "100", 2), 
                                                            "107", 2);
                            threeLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            threeAddLifePremium = numberic;
                            threeTotalLifePremium = M.addnum(threeLifePremium, threeAddLifePremium);                             
                            planName = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20");
                        }
                        else if (daily.get("planCode").compareTo("BW01") == 0)
                        {  
                            String numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                         "0.195", 2), 
                                                                  "100", 2), 
                                                           "107", 2);
                            oneLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            oneAddLifePremium = numberic;
                            oneTotalLifePremium = M.addnum(oneLifePremium, oneAddLifePremium);   
                                                        
                            
                            numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                          "0.063", 2), 
                                                                   "100", 2), 
                                                            "107", 2);
                            twoLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            twoAddLifePremium = numberic;
                            twoTotalLifePremium = M.addnum(twoLifePremium, twoAddLifePremium);     
                            
                            
                            numberic = M.divide(M.multiply(M.multiply(daily.get("lifePremium"), 
                                                                          "0.042", 2), 
                                                                   "100", 2), 
                                                            "107", 2);
                            threeLifePremium = numberic;
                            numberic = M.multiply(numberic, "0.07", 2);
                            threeAddLifePremium = numberic;
                            threeTotalLifePremium = M.addnum(threeLifePremium, threeAddLifePremium);                             
                            planName = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20");
                            
                        }
                               
                        
                        // Console trace only. branchName and the first total are joined with no
                        // separator between them.
                        System.out.println("policyNo " + policyNo + " " + 
                                            agentName + " " + salesID + " " + 
                                            branch + " " + branchCode + " " +  
                                            branchName + oneTotalLifePremium + " : " + 
                                            twoTotalLifePremium + " : " + 
                                            threeTotalLifePremium);                                           
                                               
                        // Fields are separated by ":" and the output is not quoted, so any colon
                        // inside a name or address shifts the columns. The two empty fields keep
                        // their column positions. payDate is empty when the dsubmit lookup did not
                        // match this record.
                        out.write(M.utos(daily.get("policyNo") + ":" +
                                         daily.get("insuredName") + ":" +
                                         daily.get("idNo") + ":" +
                                         daily.get("planCode") + " " + planName + ":" +
                                         daily.get("lifeSum") + ":" +
                                         daily.get("lifePremium") + ":" +
                                         DateInfo.formatDate(1, payDate) + ":" +
                                         DateInfo.formatDate(1, dueDate) + ":" +
                                         agentName + ":" +
                                         "" + ":" +
                                         "" + ":" +
                                         branchCode + ":" +
                                         branchName + ":" +
                                         oneTotalLifePremium + ":" + 
                                         twoTotalLifePremium + ":" + 
                                         threeTotalLifePremium + ":" +
                                         addresses[0] + addresses[1] + ":" + 
                                         religion + "\n"));
                
                        count++;
                    }
                    // The cursor moves on for every record, matched or not. When next returns
                    // false, the month is done and the outer loop moves to the next month.
                    b = daily.next();
                }
                // The next month starts from its first day.
                yyyy = DateInfo.nextMonth(yyyy);
                dd = "01";
            }
        }
        catch (Exception ex)        {       System.out.println("ERROR : " + ex.getMessage());                                }
    }
    
    
    /**
     * Returns the firstName of the distributor row whose key-3 value equals strid, or an empty
     * string when no row matches. The handle is opened and switched to key 3 inside this method on
     * each call, so the callers' own dis handles are not switched by it.
     */
    public String getBranchName(String strid)
    {
        Mrecord dis = Masic.opens("distributor@cunderwrite");
        dis.start(3);
        String ret = "";
        if (dis.equal(strid) == true)
        {
            ret = dis.get("firstName");     
        }
        return ret;
    }
    
    
    /**
     * Writes one line per application with owner branch 799 and plan BI01, BE01 or BW01 whose
     * payDate falls in the month of st. Amounts and personal fields come from the monthly appln
     * table named by the application's yymm. ft is only printed and dd is not used, so the scan
     * covers only the month of st. Errors end the run through the same catch-and-print as
     * readData.
     */
    public void readDataByPayDate(String st, String ft)
    {
        Mrecord nbapp;
        Mrecord dsubmit;
        Mrecord dis;
        Mrecord policy;
        Mrecord address;
        Mrecord nbnew;

        FileOutputStream out;
        try
        {
            System.out.println("st : " + st);
            System.out.println("ft : " + ft);

            String date = st;
            
            String yyyy = date.substring(0,6);
            String dd = st.substring(6);            
            
            nbapp   = Masic.opens("nbapplication@cbranch");
            // Here nbapp is switched to key 4 rather than key 3, and it is scanned forward from a
            // start value instead of being looked up by policy number.
            nbapp.start(4);
            dsubmit = Masic.opens("dsubmit@cbranch");
            dsubmit.start(1);
            dis     = Masic.opens("distributor@cunderwrite");
            policy  = Masic.opens("ordmast@mstpolicy");
            address  = Masic.opens("address@mstperson");
            nbnew       = Masic.opens("nbnewappfield@cbranch");
            
            // This file is named from the raw six-character month, unlike readData's
            // DateInfo-formatted name, and an existing file of that name is replaced.
            out = new FileOutputStream(yyyy + ".csv");

            String stf = "799" + yyyy;
            // The scan starts at the first key at or after the text 799 followed by the
            // six-character month, so for a month 'YYYYMM' the start value is nine characters
            // long.
            boolean a = nbapp.equalGreat(stf);
            while(a)
            {
                // The scan stops at the first application whose payDate month differs from yyyy,
                // and every application before it is considered. A payDate shorter than six
                // characters throws into the catch. Because the else branch breaks instead of
                // advancing, nbapp.next is only reached after a month match.
                if (nbapp.get("payDate").substring(0, 6).compareTo(yyyy) == 0)
                {
                    Mrecord daily = Masic.opens("daily" + yyyy + "@cunderwrite");
                    daily.start(2); 

                    System.out.println("yyyymm : " + yyyy);

                    int count = 0;

                    String year  = yyyy.substring(0, 4);
                    String month = yyyy.substring(4);               

                    // All of these are declared inside the loop body. So, unlike readData, every
                    // application starts with empty values, including religion and salesID, and
                    // nothing carries over from the previous application.
                    String policyData   = "";
                    String insuredName  = "";
                    String idNo         = "";
                    String planCode     = "";
                    String lifeSum      = "";
                    String lifePremium  = "";
                    String payDate      = "";
                    String dueDate      = "";
                    String salesID      = "";
                    String branch       = "";
                    String agentName    = "";
                    String branchName   = "";
                    String branchCode   = "";
                    String planName     = "";
                    String policyDate   = "";
                    String address1     = "";
                    String address2     = "";
                    String religion     = "";

                    String[] addresses = { "", "" };
                    String oneLifePremium   = "", oneAddLifePremium = "", oneTotalLifePremium = "";
                    String twoLifePremium   = "", twoAddLifePremium = "", twoTotalLifePremium = "";
                    String threeLifePremium = "", threeAddLifePremium = "", threeTotalLifePremium = "";
                    // The branch test reads the application's caseOwnerBranch, not a daily
                    // record's branch, and the plan codes must match exactly. Non-matching
                    // applications within the month are skipped, and the scan goes on.
                    if ((nbapp.get("caseOwnerBranch").compareTo("799") == 0) &&
                       (nbapp.get("planCode").compareTo("BI01") == 0 
                        || nbapp.get("planCode").compareTo("BE01") == 0 
                        || nbapp.get("planCode").compareTo("BW01") == 0))
                    {
                        System.out.println("----------" + nbapp.get("payDate") + " "
                            + nbapp.get("planCode") + " " + nbapp.get("tempPolicyNo"));
                
                        String tempPolicyNo = "";
                        String policyNo = nbapp.get("policyNo");
                        String yymm = nbapp.get("yymm");                        
                        String applicationNo = nbapp.get("applicationNo");                        
                        
                        // The appln table is chosen per application from its yymm field and looked
                        // up by applicationNo. Without a row there, nothing is written for this
                        // application.
                        Mrecord appln = Masic.opens("appln" + yymm + "@cunderwrite");
                        if (appln.equal(applicationNo))
                        {
                            // Applications with a blank policyNo are skipped here, as are those
                            // for which M.itis(policyNo, '0') is true.
                            if (policyNo.trim().length() != 0 && !M.itis(policyNo, '0'))
                            {
                                tempPolicyNo = nbapp.get("tempPolicyNo");
                                salesID = nbapp.get("salesID");
                                if (nbnew.equal(tempPolicyNo))
                                { religion = nbnew.get("religion"); }
                                // Unlike readData, payDate is not copied into a local here. The
                                // write below reads it straight from dsubmit.
                                if (dsubmit.equal(tempPolicyNo))
                                {
                                    if (dis.equal(salesID))
                                    {
                                        branch = dis.get("parentStrID");
                                        agentName = dis.get("preName").trim() + " " + 
                                                        dis.get("firstName").trim() + " " + 
                                                        dis.get("lastName").trim();
                                        branchName = getBranchName(branch);
                                        branchCode = branch.substring(6,9);
                                        if (policy.equal(policyNo))
                                        {
                                            dueDate      = policy.get("dueDate");
                                            String contactID = policy.get("contactAddressID");
                                            if (address.equal(contactID))
                                            {
                                                addresses = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),
                                                              address.get("zipCode"));
                                            }
                                        }
                                    }
                                }
                                        
                                // each amount is lifePremium * rate * 100 / 107, plus 7% of that
                                if (nbapp.get("planCode").compareTo("BI01") == 0)
                                { 
                                    // Amounts are based on appln's lifePremium, not the daily
                                    // table's, with the same rates per plan as readData: 0.065,
                                    // 0.021 and 0.014 for BI01, and 0.195, 0.063 and 0.042 for
                                    // BE01 and BW01.
                                    String numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                  "0.065", 2), 
                                                                           "100", 2), 
                                                                    "107", 2);
                                    oneLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    oneAddLifePremium = numberic;
                                    oneTotalLifePremium = M.addnum(oneLifePremium, oneAddLifePremium);   


                                    numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                  "0.021", 2), 
                                                                           "100", 2), 
                                                                    "107", 2);
                                    twoLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    twoAddLifePremium = numberic;
                                    twoTotalLifePremium = M.addnum(twoLifePremium, twoAddLifePremium);     


                                    numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                  "0.014", 2), 
                                                                           "100", 2), 
                                                                    "107", 2);
                                    threeLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    threeAddLifePremium = numberic;
                                    threeTotalLifePremium = M.addnum(threeLifePremium, threeAddLifePremium);                            
                                    planName = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5");
                                }
                                else if (nbapp.get("planCode").compareTo("BE01") == 0)
                                {  
                                    String numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                 "0.195", 2), 
                                                                          "100", 2), 
                                                                   "107", 2);
                                    oneLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    oneAddLifePremium = numberic;
                                    oneTotalLifePremium = M.addnum(oneLifePremium, oneAddLifePremium);   

                                    numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                  "0.063", 2), 
                                                                           "100", 2), 
                                                                    "107", 2);
                                    twoLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    twoAddLifePremium = numberic;
                                    twoTotalLifePremium = M.addnum(twoLifePremium, twoAddLifePremium);     

                                    numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                  "0.042", 2), 
                                                                           "100", 2), 
                                                                    "107", 2);
                                    threeLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    threeAddLifePremium = numberic;
                                    threeTotalLifePremium = M.addnum(threeLifePremium, threeAddLifePremium);                             
                                    planName = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20");
                                }
                                else if (nbapp.get("planCode").compareTo("BW01") == 0)
                                {  
                                    String numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                 "0.195", 2), 
                                                                          "100", 2), 
                                                                   "107", 2);
                                    oneLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    oneAddLifePremium = numberic;
                                    oneTotalLifePremium = M.addnum(oneLifePremium, oneAddLifePremium);   

                                    numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                  "0.063", 2), 
                                                                           "100", 2), 
                                                                    "107", 2);
                                    twoLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    twoAddLifePremium = numberic;
                                    twoTotalLifePremium = M.addnum(twoLifePremium, twoAddLifePremium);     


                                    numberic = M.divide(M.multiply(M.multiply(appln.get("lifePremium"), 
                                                                                  "0.042", 2), 
                                                                           "100", 2), 
                                                                    "107", 2);
                                    threeLifePremium = numberic;
                                    numberic = M.multiply(numberic, "0.07", 2);
                                    threeAddLifePremium = numberic;
                                    threeTotalLifePremium = M.addnum(threeLifePremium, threeAddLifePremium);                             
                                    planName = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20");

                                }


                                System.out.println("policyNo " + policyNo + " " + 
                                                    agentName + " " + salesID + " " + 
                                                    branch + " " + branchCode + " " +  
                                                    branchName + oneTotalLifePremium + " : " + 
                                                    twoTotalLifePremium + " : " + 
                                                    threeTotalLifePremium);                                           

                                // The line is built from appln fields, with firstName in the
                                // insured-name column. payDate comes from dsubmit's current row,
                                // which belongs to this application only when dsubmit.equal
                                // succeeded above.
                                out.write(M.utos(appln.get("policyNo") + ":" +
                                                appln.get("firstName") + ":" +
                                                appln.get("idNo") + ":" +
                                                appln.get("planCode") + " " + planName + ":" +
                                                appln.get("lifeSum") + ":" +
                                                appln.get("lifePremium") + ":" +
                                                DateInfo.formatDate(1, dsubmit.get("payDate")) + ":" +
                                                DateInfo.formatDate(1, dueDate) + ":" +
                                                agentName + ":" +
                                                "" + ":" +
                                                "" + ":" +
                                                branchCode + ":" +
                                                branchName + ":" +
                                                oneTotalLifePremium + ":" + 
                                                twoTotalLifePremium + ":" + 
                                                threeTotalLifePremium + ":" +
                                                addresses[0] + addresses[1] + ":" + 
                                                religion + "\n"));

                                count++;
                            }
                        }
                    } 
                    // Reached only after a month match. Every other case leaves the loop through
                    // the break.
                    a = nbapp.next();                
                }
                else
                {
                    break;
                }
            }
        }
        catch (Exception ex)        {       System.out.println("ERROR : " + ex.getMessage());                                }
    }
    
}
