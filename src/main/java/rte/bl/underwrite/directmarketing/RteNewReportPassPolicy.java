/*
 * Builds a temporary report file of paid direct-marketing policy payments for one of three payment
 * channels: credit card, bill payment or direct debit. result opens the data files, sends the type
 * code to one search method and then closes the files. Each search calls createTemp for a fresh
 * temp file and walks its payment file. It filters rows by policy prefix, bank, status, channel,
 * plan and premium year, fills in premium, phone and ID data through getPremium, getHomePhone,
 * getIDNo and checkPremium, then inserts one row per match. The Mrecord fields are shared cursors,
 * so the helpers reposition them and work only after openFile.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

/**
 * Report runner for the Mrte framework, driven through paramOK and result.
 */
public class RteNewReportPassPolicy extends Mrte {

    /**
     * Record handles opened by openFile and positioned by the searches and lookups; each equal or
     * equalGreat call moves the cursor, so a later get reads the record just found.
     */
    Mrecord dmmast,bill,recur,recurInd,inter,over,debit,credit;
    Mrecord ord,ind,per,name,com;
    /**
     * Column names and widths of the temp file, set by createTemp; entry i of field pairs with
     * entry i of len, and both are returned to the caller with the file name.
     */
    String[] field;
    int[] len;
    /**
     * Temp file rebuilt by each search; a row is filled with set calls and then written by insert.
     */
    TempMasicFile tmp;



    @Override
    public boolean paramOK(Object param) {
        // Requires a two-element array holding an Integer type code and a String[] of search
        // criteria.
        return CheckParam.checkObjectArray(param,2); // type, searchCriteria
    }

    @Override
    public Object result(Object ob) throws Exception {
         System.out.println("------ RteNewReportPassPolicy : "+M.systime());
        // obj[1] must be a String[] of at least seven entries, in this order: start date, end
        // date, bank code, policy type prefix, premium type, channel code and plan code.
        Object[] obj = (Object[])ob;

        int type = ((Integer)obj[0]).intValue();
         System.out.println("------- type = "+type);
        openFile();

        // With a type code other than 0, 1 or 2, no search runs, and this bare Object is returned
        // after the files are opened and closed.
        Object res = new Object();
        switch (type) {
            case 0:   // Credit Card
                res = searchCredit((String[])obj[1]);
                break;
            case 1:  // Bill Payment Detail
                res = searchBill((String[])obj[1]);
                break;
            case 2:  // Direct Debit
                res = searchDebit((String[])obj[1]);
                break;
        }
        closeFile();
        return res;
    }

    void openFile() throws Exception {
        System.out.println("------>> openFile");
        // Every handle the searches and helpers use is opened here, so openFile must run before
        // any search; the phone and receipt files are opened per lookup elsewhere because their
        // names vary.
        dmmast = CFile.opens("dmmaster@cunderwrite");
        recur = CFile.opens("dmrecuring@cunderwrite");
        recurInd = CFile.opens("dmrecuringind@cunderwrite");
        bill = CFile.opens("dmbillpaymentdetail@cunderwrite");
        inter = CFile.opens("dmbillinterest@cunderwrite");
        over = CFile.opens("dmbillover@cunderwrite");
        debit = CFile.opens("dmdirectdebit@cunderwrite");
        credit = CFile.opens("dmcreditcard@cunderwrite");
        ord = CFile.opens("ordmast@mstpolicy");
        ind = CFile.opens("indmast@mstpolicy");
        per = CFile.opens("person@mstperson");
        name = CFile.opens("name@mstperson");
        com = CFile.opens("compensateid@mstperson");
    }

    void closeFile() throws Exception {
         System.out.println("------>> closeFile");
        recur.close();
        recurInd.close();
        bill.close();
        inter.close();
        over.close();
        debit.close();
        credit.close();
        ord.close();
        ind.close();
        per.close();
        name.close();
        com.close();
    }

    void createTemp() throws Exception {
         System.out.println("------>> createTemp");
        // The 24 names here and the 24 widths below must stay in step; a new column needs a width
        // at the same position and a set call in all three searches.
        field = new String[] { "policyNo","payPeriod","approveDate","planType","mode",
            "monthPremium","yearPremium","realPremium","period","day",
            "remark","idNo","dueDate","planCode","creditNo",
            "homePhone","mobilePhone","expiryDate","bankCode","channelCode","year",
            "interest","over","discount"     };
        len = new int[] { 8,6,8,1,1,
                10,10,10,3,8,
                200,13,8,4,20,
                30,30,4,3,3,1,
                9,9,9};
        tmp = new TempMasicFile("rptcunw",field,len);
        // Both keys are declared before buildTemp: the first combines day, approveDate, policyNo
        // and payPeriod, the second channelCode and year.
        tmp.keyField(false,false,new String[] { "day","approveDate","policyNo","payPeriod"});
        tmp.keyField(true,false,new String[] { "channelCode","year"});
        tmp.buildTemp();
    }

    Object[] searchCredit(String[] param) throws Exception {
        System.out.println("------>> searchCredit");
        String startDate = param[0];
        String endDate = param[1];
        String bankCode = param[2];
        String policyType = param[3];
        String premType = param[4];
        String channelCode = param[5];
        String planCode = param[6];
        System.out.println("-c-- startDate   : >>"+startDate+"<<");
        System.out.println("-c-- endDate     : >>"+endDate+"<<");
        System.out.println("-c-- bankCode    : >>"+bankCode+"<<");
        System.out.println("-c-- policyType  : >>"+policyType+"<<");
        System.out.println("-c-- premType    : >>"+premType+"<<");
        System.out.println("-c-- channelCode : >>"+channelCode+"<<");
        System.out.println("-c-- planCode    : >>"+planCode+"<<");

        createTemp();
        // Policies whose number starts with "92" use the ind master and the dmrecuringind file;
        // all others use ord and dmrecuring.
        Mrecord mst = ord;
        Mrecord rcr = recur;
        if (policyType.startsWith("92")) {
            mst = ind;
            rcr = recurInd;
        }
        // Index 1 is entered at the first payDate at or after startDate, and the loop stops at the
        // first payDate beyond endDate, which relies on this index ordering records by payDate.
        rcr.start(1);
        boolean x=rcr.equalGreat(startDate);
        while (x && (M.cmps(rcr.get("payDate"),startDate) >= 0) && (M.cmps(rcr.get("payDate"),endDate) <= 0)) {
            System.out.println("-c------------------------- step 1 : "+rcr.get("policyNo")+" "+rcr.get("bankCode"));
            // Each filter advances the cursor before continue; without that next call the loop
            // would revisit the same record forever. A blank bankCode, channelCode or planCode
            // turns that filter off.
            if (! rcr.get("policyNo").startsWith(policyType)) { x=rcr.next();continue; }
            if (bankCode.trim().length() != 0 && (! bankCode.equals(rcr.get("bankCode")))) { x=rcr.next();continue; }
            // status must not be empty, since charAt(0) is read; only 'P' rows pass.
            if (rcr.get("status").charAt(0) != 'P') { x=rcr.next();continue; }
            // This lookup positions dmmast on the policy, and the later reads of channel, plan,
            // reference number, approve date, remark and mobile phone come from that record.
            if (! dmmast.equal(rcr.get("policyNo"))) { x=rcr.next();continue; }
            System.out.println("-c--- step 2 : "+dmmast.get("channelCode"));
            if (channelCode.trim().length() != 0 && (! channelCode.equals(dmmast.get("channelCode")))) { x=rcr.next();continue; }
            System.out.println("-c--- step 3 : "+dmmast.get("planCode"));
            // planCode is compared with dmmast's trimmed plan code, so trailing blanks in the
            // stored value do not block a match.
            if (planCode.trim().length() != 0 && (! planCode.equals(dmmast.get("planCode").trim()))) { x=rcr.next();continue; }
            System.out.println("-c--- step 4");
            if (! mst.equal(dmmast.get("policyNo"))) { x=rcr.next();continue; }
            System.out.println("-c--- step 5");
            String yearPrem = checkPremium(policyType,mst.get("effectiveDate"),rcr.get("payPeriod"));
            System.out.println("-c--- step 6 : "+yearPrem+" "+mst.get("effectiveDate")+" "+mst.get("effectiveDate"));

            // A premType starting with '3' accepts both "1" and "2" from checkPremium; any other
            // first character must equal it. premType must not be empty.
            if ((premType.charAt(0) == '3') || (yearPrem.charAt(0) == premType.charAt(0))) {

               System.out.println("-c--- step 7");
                // "0000" fills the four-wide expiryDate column when the policy has no credit card
                // record.
                String expiryDate = "0000";
                if (credit.equal(mst.get("policyNo"))) {
                    expiryDate = credit.get("expiryDate");
                }

                String[] premium = getPremium(rcr.get("policyNo"),rcr.get("payPeriod"),rcr.get("payDate"));
                // The first four characters of referenceNo select the phone file and the rest is
                // the application number looked up in it, so referenceNo needs at least four
                // characters.
                String homePhone = getHomePhone(dmmast.get("referenceNo").substring(0,4),dmmast.get("referenceNo").substring(4));

                // approveDate's last two characters move to the front: for an eight-character
                // value "ABCDEFGH", day becomes "GHABCDEF".
                String day = dmmast.get("approveDate").substring(6,8)+dmmast.get("approveDate").substring(0,4)+dmmast.get("approveDate").substring(4,6);
                String idNo = getIDNo(mst.get("nameID"));
                System.out.println("-c--- step 8 : "+premium.length);
                tmp.set("policyNo",mst.get("policyNo"));
                tmp.set("payPeriod",rcr.get("payPeriod"));
                tmp.set("approveDate",dmmast.get("approveDate"));
                tmp.set("planType",dmmast.get("planType"));
                // premium holds, in order, the mode, period premium, annualized amount, total paid
                // on payDate and receipt count, as built by getPremium.
                tmp.set("mode",premium[0]);
                tmp.set("monthPremium",premium[1]);
                tmp.set("yearPremium",premium[2]);
                tmp.set("realPremium",premium[3]);
                tmp.set("period",premium[4]);
                System.out.println("-c--- step 9");
                tmp.set("day",day);
                tmp.set("remark",dmmast.get("remark").trim());
                tmp.set("idNo",idNo);
                tmp.set("dueDate",rcr.get("dueDate"));
                tmp.set("planCode",mst.get("planCode"));
                tmp.set("creditNo",rcr.get("creditNo"));
                tmp.set("homePhone",homePhone);
                System.out.println("-c--- step 10");
                tmp.set("mobilePhone",dmmast.get("mobilePhone"));
                tmp.set("expiryDate",expiryDate);
                tmp.set("bankCode",rcr.get("bankCode"));
                tmp.set("channelCode",dmmast.get("channelCode"));
                tmp.set("year",yearPrem);
                // Credit card rows carry no interest, overpayment or discount, so these columns
                // are "0".
                tmp.set("interest","0");
                tmp.set("over","0");
                tmp.set("discount","0");
                // The result of insert is only logged; a failed insert drops that row without
                // stopping the scan.
                boolean insert = tmp.insert();
                 System.out.println("-c--- step 11 : "+insert);
            }
            x=rcr.next();
        }
         System.out.println("-c--- return");
        return new Object[] { tmp.name(), field, len };
    }

    Object[] searchBill(String[] param) throws Exception {
        System.out.println("------>> searchBill");
        String startDate = param[0];
        String endDate = param[1];
        String bankCode = param[2];
        String policyType = param[3];
        String premType = param[4];
        String channelCode = param[5];
        String planCode = param[6];
        System.out.println("-b-- startDate   : >>"+startDate+"<<");
        System.out.println("-b-- endDate     : >>"+endDate+"<<");
        System.out.println("-b-- bankCode    : >>"+bankCode+"<<");
        System.out.println("-b-- policyType  : >>"+policyType+"<<");
        System.out.println("-b-- premType    : >>"+premType+"<<");
        System.out.println("-b-- channelCode : >>"+channelCode+"<<");
        System.out.println("-b-- planCode    : >>"+planCode+"<<");

        createTemp();
        // keyInt remembers each policyNo+payDate pair whose interest was already looked up; a
        // second bill row with the same pair gets interest "0", so the amount appears once per
        // pair.
        Vector keyInt = new Vector();
        Mrecord mst = ord;
        if (policyType.startsWith("92")) {
            mst = ind;
        }
        // Unlike the other searches, index 0 is scanned by policy prefix, and the date range is
        // checked per row, so rows outside it are skipped without ending the loop.
        bill.start(0);
        boolean x=bill.equalGreat(policyType);
        while (x && (bill.get("policyNo").startsWith(policyType))) {
            if ((M.cmps(bill.get("payDate"),startDate) >= 0) && (M.cmps(bill.get("payDate"),endDate) <= 0)) {
                if (bankCode.trim().length() != 0 && (! bankCode.equals(bill.get("bankCode")))) {
                     x=bill.next();continue;
                }
                System.out.println("-b------------------------- step 1 : "+bill.get("policyNo")+" "+bill.get("bankCode"));
                if (bill.get("status").charAt(0) != 'P') {
                     x=bill.next();continue;
                }
                if (! dmmast.equal(bill.get("policyNo"))) {
                     x=bill.next();continue;
                }
                 System.out.println("-b--- step 2 : "+dmmast.get("channelCode"));
                if (channelCode.trim().length() != 0 && (! channelCode.equals(dmmast.get("channelCode")))) {
                    x=bill.next();continue;
                }
                 System.out.println("-b--- step 3 : "+dmmast.get("planCode"));
                if (planCode.trim().length() != 0 && (! planCode.equals(dmmast.get("planCode").trim()))) {
                    x=bill.next();continue;
                }
                System.out.println("-b--- step 4");
                if (! mst.equal(dmmast.get("policyNo"))) {
                    x=bill.next();continue;
                }
                 System.out.println("-b--- step 5");
                String yearPrem = checkPremium(policyType,mst.get("effectiveDate"),bill.get("payPeriod"));
                 System.out.println("-b--- step 6 : "+yearPrem+" "+mst.get("effectiveDate")+" "+mst.get("effectiveDate"));

                if ((premType.charAt(0) == '3') || (yearPrem.charAt(0) == premType.charAt(0))) {

                    System.out.println("-b--- step 7");
                    String[] premium = getPremium(bill.get("policyNo"),bill.get("payPeriod"),bill.get("payDate"));
                    String interest = "0";
                    if (! keyInt.contains(bill.get("policyNo")+bill.get("payDate"))) {
                        keyInt.add(bill.get("policyNo")+bill.get("payDate"));
                        // The interest key is "2" followed by policyNo and payDate; because
                        // equalGreat can land on a later key, all three parts are checked again
                        // before the interest is taken.
                        if (inter.equalGreat("2"+bill.get("policyNo")+bill.get("payDate"))) {
                            if ((inter.get("paymentType").charAt(0) == '2') && inter.get("policyNo").equals(bill.get("policyNo")) && inter.get("payDate").equals(bill.get("payDate"))) {
                                interest = inter.get("interest");
                            }
                        }
                    }
                    String overPrem = "0";
                    // over needs an exact key of policyNo, then payPeriod brought to six
                    // characters by fillString, then payDate; without a match overPrem stays "0".
                    if (over.equal(bill.get("policyNo")+TextUtility.fillString(bill.get("payPeriod"),6,false)+bill.get("payDate"))) {
                        overPrem = over.get("over");
                    }
                    // The due date is derived from the mode returned by getPremium, the policy's
                    // effective date and payPeriod, rather than read from the bill row.
                    String dueDate = Insure.dueDate(premium[0],mst.get("effectiveDate"),bill.get("payPeriod"));
                    String homePhone = getHomePhone(dmmast.get("referenceNo").substring(0, 4), dmmast.get("referenceNo").substring(4));
                    String day = dmmast.get("approveDate").substring(6, 8) + dmmast.get("approveDate").substring(0, 4) + dmmast.get("approveDate").substring(4, 6);
                    String idNo = getIDNo(mst.get("nameID"));

                    System.out.println("-b--- step 8 : "+premium.length);
                    tmp.set("policyNo", mst.get("policyNo"));
                    tmp.set("payPeriod", bill.get("payPeriod"));
                    tmp.set("approveDate", dmmast.get("approveDate"));
                    tmp.set("planType", dmmast.get("planType"));
                    tmp.set("mode", premium[0]);
                    tmp.set("monthPremium", premium[1]);
                    tmp.set("yearPremium", premium[2]);
                    tmp.set("realPremium", premium[3]);
                    tmp.set("period", premium[4]);
                    System.out.println("-b--- step 9");
                    tmp.set("day", day);
                    tmp.set("remark", dmmast.get("remark").trim());
                    tmp.set("idNo", idNo);
                    tmp.set("dueDate", dueDate);
                    tmp.set("planCode", mst.get("planCode"));
                    // For bill payments the bank account number goes into the creditNo column.
                    tmp.set("creditNo", bill.get("accountNo"));
                    tmp.set("homePhone", homePhone);
                    System.out.println("-b--- step 10");
                    tmp.set("mobilePhone", dmmast.get("mobilePhone"));
                    tmp.set("expiryDate", "0000");
                    tmp.set("bankCode", bill.get("bankCode"));
                    tmp.set("channelCode", dmmast.get("channelCode"));
                    tmp.set("year", yearPrem);
                    tmp.set("interest", interest);
                    tmp.set("over", overPrem);
                    // Only bill rows carry a discount and an overpayment; the other searches write
                    // "0" for both.
                    tmp.set("discount", bill.get("discount"));
                    boolean insert = tmp.insert();
                    System.out.println("-b--- step 11 : "+insert);
                }
            }
            x=bill.next();
        }
         System.out.println("-b-- return");
        return new Object[] { tmp.name(), field, len };
    }

    Object[] searchDebit(String[] param) throws Exception {
        System.out.println("------>> searchDebit");
        String startDate = param[0];
        String endDate = param[1];
        String bankCode = param[2];
        String policyType = param[3];
        String premType = param[4];
        String channelCode = param[5];
        String planCode = param[6];
        System.out.println("-d-- startDate   : >>"+startDate+"<<");
        System.out.println("-d-- endDate     : >>"+endDate+"<<");
        System.out.println("-d-- bankCode    : >>"+bankCode+"<<");
        System.out.println("-d-- policyType  : >>"+policyType+"<<");
        System.out.println("-d-- premType    : >>"+premType+"<<");
        System.out.println("-d-- channelCode : >>"+channelCode+"<<");
        System.out.println("-d-- planCode    : >>"+planCode+"<<");
        createTemp();
        Mrecord mst = ord;
        if (policyType.startsWith("92")) {
            mst = ind;
        }
        // Same payDate-ordered walk over index 1 as in searchCredit, here over the direct debit
        // file.
        debit.start(1);
        boolean x=debit.equalGreat(startDate);
        while (x && M.cmps(debit.get("payDate") , startDate) >= 0 && M.cmps(debit.get("payDate") , endDate) <= 0) {
            if (! debit.get("policyNo").startsWith(policyType)) {
                 x=debit.next();continue;
            }
            if (bankCode.trim().length() != 0 && (! bankCode.equals(debit.get("bankCode")))) {
                  x=debit.next();continue;
            }
             System.out.println("-d------------------------- step 1 : "+debit.get("policyNo")+" "+debit.get("bankCode"));
            if (debit.get("status").charAt(0) != 'P') {
                 x=debit.next();continue;
            }
            if (! dmmast.equal(debit.get("policyNo"))) {
                 x=debit.next();continue;
            }
             System.out.println("-d--- step 2 : "+dmmast.get("channelCode"));
            if (channelCode.trim().length() != 0 && (! channelCode.equals(dmmast.get("channelCode")))) {
                   x=debit.next();continue;
            }
             System.out.println("-d--- step 3 : "+dmmast.get("planCode"));
            if (planCode.trim().length() != 0 && (! planCode.equals(dmmast.get("planCode").trim()))) {
                  x=debit.next();continue;
            }
             System.out.println("-d--- step 4");
            if (! mst.equal(dmmast.get("policyNo"))) {
                  x=debit.next();continue;
            }
             System.out.println("-d--- step 5");
            String yearPrem = checkPremium(policyType,mst.get("effectiveDate"),debit.get("payPeriod"));
            System.out.println("-d--- step 6 : "+yearPrem+" "+mst.get("effectiveDate")+" "+mst.get("effectiveDate"));

            if ((premType.charAt(0) == '3') || (yearPrem.charAt(0) == premType.charAt(0))) {

               System.out.println("-d--- step 7");
                String[] premium = getPremium(debit.get("policyNo"),debit.get("payPeriod"),debit.get("payDate"));
                String homePhone = getHomePhone(dmmast.get("referenceNo").substring(0,4),dmmast.get("referenceNo").substring(4));

                String day = dmmast.get("approveDate").substring(6,8)+dmmast.get("approveDate").substring(0,4)+dmmast.get("approveDate").substring(4,6);
                String idNo = getIDNo(mst.get("nameID"));

                System.out.println("-d--- step 8 : "+premium[0]+" "+premium[1]+" "+premium[2]+" "+premium[3]);
                tmp.set("policyNo",mst.get("policyNo"));
                tmp.set("payPeriod",debit.get("payPeriod"));
                tmp.set("approveDate",dmmast.get("approveDate"));
                tmp.set("planType",dmmast.get("planType"));
                tmp.set("mode",premium[0]);
                tmp.set("monthPremium",premium[1]);
                tmp.set("yearPremium",premium[2]);
                tmp.set("realPremium",premium[3]);
                tmp.set("period",premium[4]);
               System.out.println("-d--- step 9");
                tmp.set("day",day);
                tmp.set("remark",dmmast.get("remark").trim());
                tmp.set("idNo",idNo);
                tmp.set("dueDate",debit.get("dueDate"));
                tmp.set("planCode",mst.get("planCode"));
                tmp.set("creditNo",debit.get("accountNo"));
                tmp.set("homePhone",homePhone);
               System.out.println("-d--- step 10");
                tmp.set("mobilePhone",dmmast.get("mobilePhone"));
                tmp.set("expiryDate","0000");
                tmp.set("bankCode",debit.get("bankCode"));
                tmp.set("channelCode",dmmast.get("channelCode"));
                tmp.set("year",yearPrem);
                // Interest comes from the debit row itself, while over and discount stay "0".
                tmp.set("interest",debit.get("interest"));
                tmp.set("over","0");
                tmp.set("discount","0");
                boolean insert = tmp.insert();
                 System.out.println("---- step 11 : "+insert);
            }
            x=debit.next();
        }
        System.out.println("-d-- return");
        return new Object[] { tmp.name(), field, len };
    }

    String getHomePhone(String yymm, String appNo) throws Exception {
        System.out.println("--- getHomePhone : "+yymm+" "+appNo);
        // The phone file name embeds yymm, so it is opened for each call and closed in finally,
        // even when the lookup misses or throws.
        Mrecord phone = CFile.opens("dmphone"+yymm+"@cunderwrite");
        try {
            // Only the entry keyed by the application number plus "H1" is read; no match gives "".
            if (phone.equal(appNo+"H1")) {
                return phone.get("phoneNo");
            }
            return "";
        } finally {
            phone.close();
        }
    }

    String getIDNo(String nameID) throws Exception {
        // Follows name to person through personID; a referenceID starting with "COM" is resolved
        // once more through compensateid. Any missed lookup, including a COM reference with no
        // compensateid record, returns "".
        if (name.equal(nameID) && per.equal(name.get("personID"))) {
            if (! per.get("referenceID").startsWith("COM")) {
               return per.get("referenceID");
            } else {
                if (com.equal(per.get("referenceID"))) {
                    return com.get("referenceID");
                }
            }
        }
        return "";
    }

    String[] getPremium(String policyNo, String payPeriod, String payDate) throws Exception {
         System.out.println("--- getPremium");
         System.out.println("-- policyNo  = >>"+policyNo+"<<");
         System.out.println("-- payPeriod = >>"+payPeriod+"<<");
         System.out.println("-- payDate   = >>"+payDate+"<<");

        String mode = "0";
        String premPeriod = "0";
        String AFYP = "0";
        String premReal = "0";
        int period = 0;
        // Receipts for "92" policies are in irctrl files, all others in orctrl.
        String dbName = "irctrl";

        if (! policyNo.startsWith("92")) {
            dbName = "orctrl";
        }
        String yyyy = payDate.substring(0,4);
        // Opens one receipt file per year, from payDate's year up to the current year. Example: if
        // payDate's year is two years back, it reads dbName plus that year, then dbName plus the
        // next year, then dbName with no suffix, and stops. A payDate year after the current year
        // skips the loop and returns the defaults.
        while (M.cmps(yyyy,DateInfo.sysDate().substring(0,4)) <= 0) {
            // the current year's receipt file carries no year suffix
            if (M.cmps(yyyy,DateInfo.sysDate().substring(0,4)) == 0) {
                yyyy = "";
            }
           System.out.println("- yyyy = >>"+yyyy+"<<");
            Mrecord receipt = CFile.opens(dbName+yyyy+"@receipt");
            // Index 1 is entered at policyNo and read while policyNo matches, so every receipt of
            // the policy in that year's file is visited.
            receipt.start(1);
            boolean x = receipt.equalGreat(policyNo);
            while (x && receipt.get("policyNo").equals(policyNo)) {
                // Every receipt with exactly this payDate adds its premium to premReal and counts
                // once in period, across all the year files.
                if (M.cmps(receipt.get("payDate"),payDate) == 0) {
                    premReal = M.addnum(premReal,receipt.get("premium"));
                    period++;
                }
                 System.out.println("- payPeriod : "+receipt.get("payPeriod"));
                if (M.cmps(receipt.get("payPeriod"),payPeriod) == 0) {
                     System.out.println("- currentStatus : "+receipt.get("currentStatus"));
                    // indexOf accepts any currentStatus that occurs within "PBE", such as "P", "B"
                    // or "E".
                    if ("PBE".indexOf(receipt.get("currentStatus")) >= 0) {
                         System.out.println("- premium : "+receipt.get("premium"));
                        // Ordinary policies take mode from each matching receipt, so the last
                        // match wins; "92" policies keep mode "0".
                        if (! policyNo.startsWith("92")) {
                            mode = receipt.get("mode");
                        }
                        // premPeriod and AFYP are set only while premPeriod still passes this
                        // check against its starting "0", so the first matching receipt fixes
                        // them, and AFYP uses the mode known at that moment.
                        if (M.itis(premPeriod,'0')) {
                            premPeriod = receipt.get("premium");
                            AFYP = DMUtility.calAmountTL(premPeriod,mode);
                        }
                    }
                }
                x=receipt.next();
            }
            receipt.close();
            // After the current-year file, which has an empty suffix, the loop ends here instead
            // of advancing an empty year.
            if (yyyy.trim().length() == 0) {
                break;
            }
            yyyy = DateInfo.nextYear(yyyy,1).substring(0,4);
        }
        // period is turned into text by M.itoc to fill the three-wide period column.
        return new String[] { mode, premPeriod, AFYP, premReal, M.itoc(period) };
    }

    /**
     * Returns "1" or "2"; the value fills the year column and is matched against premType.
     */
    String checkPremium(String policyType, String effDate, String payPeriod) throws Exception {
        String yearPremium = "2";
        if (policyType.startsWith("92")) {
            // For "92" policies, DateInfo.calyymmdd is given the effective date and payPeriod with
            // "01" appended; "1" is returned when the result's first two characters are "00".
            String calPeriod = DateInfo.calyymmdd(effDate,payPeriod+"01");
            if (M.cmps(calPeriod.substring(0,2),"00") == 0) {
                yearPremium = "1";
            }
        } else {
            // Other policies return "1" when payPeriod starts with "01".
            if (M.cmps(payPeriod.substring(0,2),"01") == 0) {
                yearPremium = "1";
            }
        }
        return yearPremium;
    }
}
