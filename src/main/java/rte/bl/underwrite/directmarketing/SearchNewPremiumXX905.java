/*
 * Totals first-period premiums of direct-marketing policies for each month of a year, by plan code
 * and channel. openfile binds the month's application file and the two master files, and loadTemp
 * opens the payment-history file and builds an exclusion set plus a receipt sort buffer, so both
 * must run before startsearch. startsearch scans the application file, fetches receipts for
 * qualifying policies, spreads premiums over twelve month slots, appends one row per policy to vec
 * and totals them in sum, then leaves vec and sum in info at indexes 0 and 1. The aggregate
 * methods call startsearch once per month and collect info's element 1, emptying info between
 * calls. Shared fields such as data, temp, sort, policy, count and vec carry state from one call
 * to the next.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchNewPremiumXX905 {

    /**
     * Receives startsearch's output. It must be empty before each call so that elementAt(1) is
     * that call's sum array.
     */
    Vector info = new Vector();
    ReceiptManagerClient sreceipt;

    Mrecord data, ordmast, pdhist, dmmast;

    String finishDate;

    /**
     * Grand total built by the constructor from each sum[12].
     */
    String premium = "000000000";

    /**
     * Runs a fixed batch: three months across nine plan codes on channel "905", then prints the
     * grand premium total. Any exception ends the batch silently.
     */
    SearchNewPremiumXX905() {
        try{
            System.out.println(" 666666666 ========= SearchNewPremiumTEST ================== 6 ");
            
            
            sreceipt = new ReceiptManagerClient();
            job = 0;
            
            System.out.println(" 7777777777=========== SearchNewPremiumTEST ================== ");
            

            String smonth = "255105";
            System.out.println("yyyymm = "+smonth.substring(2));

            // Binds data to the application file of this first month. The loop below does not call
            // openfile again.
            this.openfile(smonth);
            this.loadTemp();
            System.out.println("can Load success");

            finishDate = "25511103";

            String[] planCode = {"DA", "DB", "DC", "DD", "DE", "DF", "DH", "DJ", "DK"};

            smonth = "255107";
            // count is advanced at the bottom of the body, so the loop runs three times, with
            // smonth moved on by M.inc after each pass.
            for (int count = 0; count < 3; ) {

                for (int a = 0; a < planCode.length; a++) {

                   // A fresh Vector per plan keeps index 1 pointing at this call's sum.
                   info = new Vector();

                    this.startsearch(smonth, planCode[a], "905",
                            "0",
                            M.itoc(count)
                            );

                    String[] sum = (String[]) info.elementAt(1);

                    System.out.println(" -- sum planCode - " + planCode[a]);

                    for (int m = 0; m < sum.length; m++) {
                        System.out.println(" sum [" + m + " ] = " + sum[m]);
                        // Only index 12, the yearly total column of sum, feeds the grand premium.
                        if (m == 12) {
                            System.out.println("=====+++ m = " + m);
                            premium = M.addnum(premium, sum[m]);
                        }
                    }
                    System.out.println(" premium = " + premium);

                }

                smonth = M.inc(smonth);
                count++;
                System.out.println(" ----------- > count = " + count);
                System.out.println(" ----------- > smonth = " + smonth);
            }

            System.out.println(" ----------- > Sum Premium = " + premium);

            System.out.println(" =============== End SearchNewPremium ================================ ");
        } catch (Exception e) {}
    }

    public void openfile(String inmonth) throws Exception {
        System.out.println("In openfile = " + inmonth +"   " + DateInfo.sysDate().substring(0,6));
         System.out.println(" === "+ inmonth.compareTo(DateInfo.sysDate().substring(0,6)));
       if(inmonth.compareTo(DateInfo.sysDate().substring(0,6)) < 1)  {
           
            data = CFile.opens("dmapplication" + inmonth.substring(2) + "@unwmarkettrans");

            ordmast = CFile.opens("ordmast@thailife");

            dmmast = CFile.opens("dmmaster@unwmarketmaster");

            
        }
    }

    /**
     * vResult holds the current policy's receipts. vec collects report rows and is never reset in
     * this class, so rows pile up across startsearch calls.
     */
    Vector vResult = new Vector();
    Vector vec = new Vector();

    /**
     * policy is the last policy that got a row, used for the duplicate check. count is the running
     * row number and keeps growing across calls.
     */
    String policy = "";
    String count = "0";
    boolean firstPeriod = false;

    /**
     * temp holds the policy numbers whose receipts are skipped. sort buffers receipts of PA plans
     * in the year-1 case, ordered by payDate.
     */
    TempFile temp; //Count PA
    TempFile sort;

    /**
     * Scans every application record, keeps those whose month matches smonth, that exist in both
     * master files, that are not in temp, that match planCode and channel, and that are in their
     * first period. For each one it sums receipts into twelve month slots and adds a report row.
     * The period year is smonth's first four characters, passed through M.addnum with "1" when
     * year is not "0".
     */
    public void startsearch(String smonth, String planCode, String channel, String year, String month) throws Exception {
        System.out.println("yyyymm = "+smonth+"/planCode = "+planCode+"/channelCode = "+channel+"/year = "+year);
        String policeText = "";
        String policeDate = "";
        String sPolice = "";
        String planCodeXX = "";

        String[] a = new String[12];    //Count Month
        String[] sum = new String[13];  //Count Total
        this.clearStringArray(a, "0");
        this.clearStringArray(sum, "0");

        String sayPeriod;

        if (year.compareTo("0") == 0) {
            sayPeriod = smonth.substring(0, 4);
        } else {
            sayPeriod = M.addnum(smonth.substring(0, 4), "1");
        }

        System.out.println("ayPeriod = " + sayPeriod);

        String smonthX = "";
        for (boolean avail = data.first(); avail; avail = data.next()) {
            
            planCodeXX = data.get("planCode").trim();
            policeText = data.get("policyNo");
            // The effective date is the default policy date. An approveDate from dmmast replaces
            // it when dmmast holds the policy.
            smonthX = data.get("effectiveDate");
            //if dmmast available
            if(dmmast.equal(data.get("policyNo")))
                smonthX = dmmast.get("approveDate");
            System.out.println(" -----------------------------------------> policyNo 1 = "+data.get("policyNo"));
            // Only the month characters are compared here. The year is checked later through
            // firstPeriod.
            if ((smonthX.substring(4, 6)).equals(smonth.substring(4))) {
                dmmast.start(0);

                // The equal calls position ordmast and dmmast on this policy, so later get calls
                // read its record.
                if ((ordmast.equal(data.get("policyNo"))) && dmmast.equal(data.get("policyNo"))) {

                    if (!temp.equal(data.get("policyNo"))) { // skip policies loaded from PA.txt
                        // firstPeriod comes from the payment-history effective month when that
                        // file holds the policy, and from smonthX's year and month otherwise. It
                        // is set on every path, so a value left from an earlier record is never
                        // reused.
                        if (pdhist.equal(ordmast.get("policyNo"))) { //Search Order & insurance & PDHIST(พบ)
                            if (pdhist.get("effectiveDate").substring(0, 6).equals(smonth)) {
                                firstPeriod = true;
                            } else {
                                firstPeriod = false;
                            }
                        } //Search Order & insurance & PDHIST(ไม่พบ)
                        else if (smonthX.substring(0, 6).equals(smonth)) {
                            firstPeriod = true;
                        }
                        else {
                            firstPeriod = false;
                            System.out.println("POLICY >>>>>>>> " + ordmast.get("policyNo"));
                        }
                        if (data.get("planCode").trim().equals(planCode) && dmmast.get("channelCode").equals(channel)
                                && firstPeriod) { //Get FirstPeriod
                            try {
                                String policyNo = data.get("policyNo");
                                this.clearStringArray(a, "0");
                                // Each receipt is a String[] where, as used below, [0] is the pay
                                // period, [1] the pay date and [4] the premium amount.
                                vResult = sreceipt.searchReceipt("O", data.get("policyNo"), smonthX, "100");

                                for (int i = 0; i < vResult.size(); i++) {
                                    System.out.println(" i = " + i);
                                    String[] tmp = (String[]) vResult.elementAt(i);
                                    // A policy with status "#" whose status date is before
                                    // finishDate gets "0" in that receipt's month slot instead of
                                    // a summed amount. Slot index is the month digits of the pay
                                    // date minus one, so month 01 goes to a[0].
                                    if (ordmast.get("policyStatus").equals("#") && ordmast.get("policyStatusDate").compareTo(finishDate) < 0) {
                                        a[M.ctoi(tmp[1].substring(4, 6)) - 1] = "0";
                                    } else if (this.ckPlanPA(planCodeXX) && year.compareTo("1") == 0)
                                    {
                                        // PA plans in the year-1 case buffer receipts from the
                                        // period year with a period starting "01" in sort.
                                        // finishDate is not applied to them.
                                        if (tmp[1].substring(0, 4).equals(sayPeriod) && tmp[0].substring(0, 2).equals("01")) {
                                            sort.newRecord();
                                            sort.set("payDate", tmp[1]);
                                            sort.set("payPeriod", tmp[0]);
                                            sort.set("premium", tmp[4]);
                                            sort.add();
                                        }

                                    } else if (tmp[1].substring(0, 4).equals(sayPeriod) && tmp[0].substring(0, 2).equals("01")
                                            && tmp[1].compareTo(finishDate) <= 0) {
                                        // Other plans add the premium of receipts from the period
                                        // year, with a period starting "01" and dated on or before
                                        // finishDate.
                                        a[M.ctoi(tmp[1].substring(4, 6)) - 1] = M.addnum(a[M.ctoi(tmp[1].substring(4, 6)) - 1], tmp[4]);
                                    }

                                }

                                if (this.ckPlanPA(planCodeXX) && year.compareTo("1") == 0) {

                                    // Walks the buffered receipts in payDate order, adding each
                                    // one until the first with payPeriod "0101", which stops the
                                    // walk and is not added. For example, with periods 0111, 0112
                                    // and then 0101, only the first two count.
                                    for (boolean avai = sort.first(); avai && !(sort.get("payPeriod").equals("0101")); avai = sort.next()) {
                                        a[M.ctoi(sort.get("payDate").substring(4, 6)) - 1] = M.addnum(a[M.ctoi(sort.get("payDate").substring(4, 6)) - 1], sort.get("premium"));
                                    }

                                }
                                // The buffer is emptied after every qualifying policy so its
                                // receipts cannot reach the next one.
                                sort.removeAllData();

                                // Only the last added policy is compared, so a duplicate is caught
                                // only when it follows directly.
                                if (!policy.equals(data.get("policyNo"))) { //Check Duplicate Police
                                    // Row layout: 0 is the row number, 1 the policy date, 2 the
                                    // policy number, 3 and 4 the names, 5 to 16 the months, 17 the
                                    // year total and 18 the status marker.
                                    String[] pick = new String[19];
                                    count = M.addnum(count, "1");

                                    pick[0] = count;
                                    pick[1] = smonthX;
                                    pick[2] = data.get("policyNo");
                                    pick[3] = data.get("firstName");
                                    pick[4] = data.get("lastName");

                                    pick[5] = a[0];       //Jan
                                    sum[0] = M.addnum(a[0], sum[0]); //Total Jan All

                                    pick[6] = a[1];       //Feb
                                    sum[1] = M.addnum(a[1], sum[1]); //Total Feb All

                                    pick[7] = a[2];
                                    sum[2] = M.addnum(a[2], sum[2]);

                                    pick[8] = a[3];
                                    sum[3] = M.addnum(a[3], sum[3]);

                                    pick[9] = a[4];
                                    sum[4] = M.addnum(a[4], sum[4]);

                                    pick[10] = a[5];
                                    sum[5] = M.addnum(a[5], sum[5]);

                                    pick[11] = a[6];
                                    sum[6] = M.addnum(a[6], sum[6]);

                                    pick[12] = a[7];
                                    sum[7] = M.addnum(a[7], sum[7]);

                                    pick[13] = a[8];
                                    sum[8] = M.addnum(a[8], sum[8]);

                                    pick[14] = a[9];
                                    sum[9] = M.addnum(a[9], sum[9]);

                                    pick[15] = a[10];
                                    sum[10] = M.addnum(a[10], sum[10]);

                                    pick[16] = a[11];   //Dec
                                    sum[11] = M.addnum(a[11], sum[11]); //Total Dec All

                                    // The year total is summed as ints and converted back with
                                    // M.itoc, and sum[12] accumulates these row totals.
                                    pick[17] = M.itoc(M.ctoi(a[0]) + M.ctoi(a[1]) + M.ctoi(a[2]) + M.ctoi(a[3])
                                            + M.ctoi(a[4]) + M.ctoi(a[5]) + M.ctoi(a[6]) + M.ctoi(a[7])
                                            + M.ctoi(a[8]) + M.ctoi(a[9]) + M.ctoi(a[10]) + M.ctoi(a[11])); //Total Year All

                                    sum[12] = M.addnum(pick[17], sum[12]);

                                    // Statuses other than "I" are shown after two spaces. Status
                                    // "I" leaves the marker blank.
                                    if (!ordmast.get("policyStatus").equals("I"))
                                    {
                                        pick[18] = "  " + ordmast.get("policyStatus");
                                    } else {
                                        pick[18] = "";
                                    }
                                    
                                    this.MUMU(pick);
                                    policy = data.get("policyNo");
                                    // a is reset after a row is added and before each policy's receipts are read.
                                    this.clearStringArray(a, "0");

                                }
                            } catch (Exception e) {
                                // A failure on one policy is printed, that policy gets no row, and
                                // the scan goes on with the next record.
                                System.out.println(e.getMessage());
                            }
                        }
                    }
                }
            }
        } // For Policy in Month

        // info must be empty on entry so that sum lands at index 1 for callers.
        info.addElement(vec);
        info.addElement(sum);
    }

    public void displayArray(String[] a) throws Exception {

        for (int m = 0; m < a.length; m++) {
            System.out.println("a [" + m + "] = " + a[m]);
        }

    }

    /**
     * temp stores one 8-character policyNo that is also its key. sort stores an 8-character
     * payDate, a 4-character payPeriod and a 9-character premium, keyed by payDate.
     */
    String[] field = {"policyNo"};
    String[] key = {"policyNo"};
    int[] len = {8};
    String[] field1 = {"payDate", "payPeriod", "premium"};
    String[] key1 = {"payDate"};
    int[] len1 = {8, 4, 9};

    /**
     * Each call replaces temp and sort with new buffers, and leaves pdhist open for startsearch.
     * Every line of the text file that the payment-history file does not hold goes into temp.
     */
    public void loadTemp() throws Exception {
        System.out.println(" lodTemp() ");
        temp = new TempFile(field, len);
        temp.setNoOfKey(1);
        temp.setKey(0, key);

        
        sort = new TempFile(field1, len1);
        sort.setNoOfKey(1);
        sort.setKey(0, key1);

        RandomAccessFile RAF = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt", "r");
        String line, S = "";
        System.out.println("LoadTemp before while ");
        int m = 0;
        while ((line = RAF.readLine()) != null) {

           
            pdhist = CFile.opens("padirecthist@thailife");
           
            if (!pdhist.equal(line)) {
                temp.newRecord();

                // A line shorter than eight characters throws here and ends the load.
                temp.set("policyNo", line.substring(0, 8));
                temp.add();

            }
        }

    }

    int job = 0;
    String arrSum[] = new String[12]; //variable Keep value

    /**
     * arr[0] is the year prefix, arr[1] the plan code, arr[2] the channel and arr[3] the year
     * flag. The method returns twelve 13-slot sum arrays, one per month, with months built as
     * arr[0] plus M.itoc(i, 2). loadTemp runs only on the first month.
     */
    public Vector getPremiumByPlanTypeAllMonth(String[] arr) throws Exception {
        job = 1;  //main methode == 0
        
        this.displayArray(arr);       //Parameter

        Vector vecMonth = new Vector();

        this.clearStringArray(arrSum, "0"); // (format , Arr[12])
        for (int i = 1; i < 13; i++) {
            openfile(arr[0] + M.itoc(i, 2)); //(year,month)
            if (i == 1) {
                loadTemp();
            }
            this.startsearch(arr[0] + M.itoc(i, 2), arr[1], arr[2], arr[3], "0"); //(yearmonth,plancode,channel,year,month)

            String[] pick = new String[13]; //column

            System.out.println("--------------------------------loop >stup2" + i);
            pick = (String[]) info.elementAt(1);
            System.out.println("--------------------------------loop >stup3" + i);

            vecMonth.addElement(pick);
            System.out.println("--------------------------------loop >stup4" + i);
            // Emptying info keeps the next month's sum at index 1.
            info.removeAllElements();
            System.out.println("--------------------------------loop >stup5" + i);
            System.out.println("---------------> loop for in getPremium " + i);
        } // end for Month
        System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = " + vecMonth.size());
        return vecMonth;
    }

    /**
     * Adds values into arrSum slot by slot. Input longer than twelve elements throws.
     */
    private void addToJob(String[] values) throws Exception {
        System.out.println(" addToJob ");
        for (int i = 0; i < values.length; i++) {
            System.out.println(" ----- null");
            arrSum[i] = M.addnum(arrSum[i], values[i]);
            System.out.println("arrSum [" + i + "] = " + arrSum[i]);
        }
    }

    String[] arrSumPlan = new String[12]; //variable Keep value

    /**
     * Returns a Vector of two elements. Element 0 is a list with one 13-slot yearly array per tax
     * plan, each the element-wise sum of twelve monthly sums. Element 1 is the same for PA plans.
     * loadTemp runs once, on the first month of the first tax plan, and the PA pass reuses its
     * buffers.
     */
    public Vector getPremiumByEffectiveDateAllPlanType(String[] arr) throws Exception {
        DMUtility cont = new DMUtility();
        Vector vecMonth = new Vector();
        String[] pick = new String[13]; //column

        System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
        this.displayArray(arr);
        System.out.println("getPremiumByEffectiveDateAllPlanType === > ");

        Vector vecPlan = new Vector();

        this.clearStringArray(arrSumPlan, "0"); // (format , Arr[12])
        String[] taxPlan = cont.taxPlan;
        String[] paPlan = cont.paPlan;

        boolean open = true;

        // The update step gives each plan a new pick array, which is zeroed before its months are
        // added.
        for (int k = 0; k < taxPlan.length; k++, pick = new String[13]) {
            this.clearStringArray(pick, "0"); // Array 13 for count sum all month
            for (int i = 1; i < 13; i++) {

                System.out.println("yyyy + concatinate = " + arr[0] + M.itoc(i, 2));

                openfile(arr[0] + M.itoc(i, 2)); //(year,month)
                if (i == 1 && open) {
                    loadTemp();
                    open = false;
                }
                this.startsearch(arr[0] + M.itoc(i, 2), taxPlan[k].trim(), arr[2], arr[3], ""); //(yearmonth,plancode,channel,year,month)

                String[] temp = new String[13];

                temp = (String[]) info.elementAt(1);
                System.out.println("-----------ARAIVA----> loop 1 " + i);

                pick = this.addArray(pick, temp);

                System.out.println("---------------> loop 2");
                info.removeAllElements();

                System.out.println("---------------> loop for in getPremium " + i);

            } // end for Month

            vecPlan.addElement(pick);
        }

        vecMonth.addElement(vecPlan);

        System.out.println("================================= SEARCH TAX PLAN ===============================");

        Vector vecPlanPA = new Vector();

        for (int w = 0; w < paPlan.length; w++, pick = new String[13]) {
            this.clearStringArray(pick, "0"); // Array 13 for count sum all month
            for (int i = 1; i < 13; i++) {
                System.out.println("yyyy + concatinate = " + arr[0] + M.itoc(i, 2));
                openfile(arr[0] + M.itoc(i, 2));
                this.startsearch(arr[0] + M.itoc(i, 2), paPlan[w].trim(), arr[2], arr[3], ""); //(yearmonth,plancode,channel,year,month)

                String[] temp = new String[13];

                temp = (String[]) info.elementAt(1);
                System.out.println("---------------> loop 1 month = " + i);

                pick = this.addArray(pick, temp);

                System.out.println("---------------> loop 2");
                info.removeAllElements();

                System.out.println("---------------> loop for in getPremium " + i);

            } // end for Month

            vecPlanPA.addElement(pick);
        }

        vecMonth.addElement(vecPlanPA);
        System.out.println("================================= SEARCH PA PLAN ===============================");

        return vecMonth;
    }

    /**
     * Returns a new array, so neither input changes. p2 must be at least as long as p1.
     */
    private String[] addArray(String[] p1, String[] p2) throws Exception {

        String[] result = new String[p1.length];

        for (int i = 0; i < p1.length; i++) {
            result[i] = M.addnum(p1[i], p2[i]);
        }

        System.out.println("result = " + result.length);
        return result;
    };

    /**
     * Accumulates into arrSumPlan. More than twelve values throw.
     */
    private void addToArrayPlan(String[] values) throws Exception {
        System.out.println(" addToArrayPlan ");
        for (int i = 0; i < values.length; i++) {

            arrSumPlan[i] = M.addnum(arrSumPlan[i], values[i]);
            System.out.println("arrSumPlan [" + i + "] = " + arrSumPlan[i]);
        }
    }

    /**
     * Exactly four plan codes, DB, DC, DE and DF, count as PA plans.
     */
    public boolean ckPlanPA(String planCode) {
        if (planCode.equals("DB") || planCode.equals("DC") || planCode.equals("DE") || planCode.equals("DF")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the array in place.
     */
    public void clearStringArray(String[] a, String b) {
        int c = a.length;
        for (int i = 0; i < c; i++) {
            a[i] = b;
        }
    }

    /**
     * Appends one report row to the shared vec.
     */
    public void MUMU(String[] a) {
        vec.addElement(a);

    }

    /**
     * All the work happens in the constructor.
     */
    public static void main(String[] args) {
        new SearchNewPremiumXX905();

    }
}
