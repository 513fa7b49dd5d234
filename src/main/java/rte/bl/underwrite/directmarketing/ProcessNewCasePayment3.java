/*
 * Maintains direct-marketing new-case payment records and the three payment ledgers tied to them:
 * recurring card charges, counter-service pay codes and bank transfers. It also keeps side files
 * for duplicate, erroneous and cancelled counter-service payments. result() opens every file into
 * shared Mrecord fields, then hands control to one handler picked by the first character of the
 * operation code, passing the payload and user id from the same parameter array. Most handlers key
 * a case by channel code plus both reference numbers padded to 8 characters, position a ledger
 * cursor with equalGreat and walk it with next() while those three fields still match. Handlers
 * share payment status letters: getOldPay and searchStatistic count B, D and E as paid, and
 * several handlers recompute a case status by comparing the premium with the summed receipts. The
 * cursors are fields, so an index chosen with start() in one helper stays in force when control
 * returns to its caller.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.underwrite.Rdmcounterservice;
import layout.underwrite.Rdmnewcasepayment;
import layout.underwrite.Rdmtransferbanknewcase;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class ProcessNewCasePayment3 extends Mrte {
    static final long serialVersionUID = 25550720001L;
    /**
     * Cursors on the data files, reopened by result() on every call. Only the three-argument isUnw
     * assigns dmapp; the other application lookups open their own local cursor of the same name.
     * The index picked with start() on a shared cursor persists across helper calls within one
     * request.
     */
    Mrecord ncpay,recuring,banktrans,dmcs,csseq,csdup,dmapp,cserr,dmbank;
    /**
     * Today's date from DateInfo.sysDate(), set at the top of result(). Every handler that stamps
     * sendDate, receiveDate or approveDate, computes ages or builds a pay code reads it, so no
     * handler may run before result() sets it.
     */
    String             sysDate;
    /**
     * Field names of the layout used to open the import file in insertPayment, paired by position
     * with tlen. Both arrays hold 40 entries, so adding or moving a name without its matching
     * width shifts every later field.
     */
    String[] tfield = {"referenceNo1","referenceNo2","planCode",
                       "firstName","lastName","idNo","creditNo",
                       "holderFirstName","holderLastName","expiryDate",
                       "amountOS","mode","sex","birthDate","channelCode","planType", "sum",
                       "mobilePhone","spouse",
                       "periodOfPayment","occupationClass","paymentType","inBound",
                       "birthDateGuardian","idNoGuardian","firstNameGuardian","lastNameGuardian","sexGuardian",
                       "appRefNo","idNoAgent","amount","payDate","referenceNo","sendDate","totalAmount",
                       "amountTL","status","statusDetail","follow","remark"
                      };
    /**
     * Widths for tfield in the same order. channelCode is 3 and referenceNo1 and referenceNo2 are
     * 8 each, which is why a case key built from them is 3 + 8 + 8 = 19 characters, the width of
     * the ref field in insertPayment's cspay table.
     */
    int[]    tlen  = { 8,8,4,
                       30,30,13,16,
                       30,30,4,
                       9,1,1,8,3,1,9,
                       10,1,
                       2,1,1,1,
                       8,13,30,30,1,
                       8,13,9,8,20,8,9,9,
                       1,10,1,100};
    /**
     * result() reads element 0 as the operation code, element 1 as the operation-specific payload
     * and element 2 as the user id; the three-element check here matches those reads.
     */
    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param,3);
    }
    /**
     * Opens all files, then runs exactly one handler chosen by the first character of op; a
     * character with no case returns the plain Object created below. Handlers that return nothing
     * report success as Boolean true, and any exception propagates unchanged to the caller.
     */
    public Object result(Object para) throws Exception {
        System.out.println("ProcessPaymentNewCase");
        sysDate = DateInfo.sysDate();
        String userID;
        Object res = new Object();
        Object[] obj = (Object[])para;
        String op = (String)obj[0];
        userID = (String)obj[2];
        // All cursors are opened before dispatch, even when the chosen handler uses only one or
        // two of them. csdaily, declared further down, is opened here as well, and insertPayment
        // depends on it being set.
        dmbank = CFile.opens("dminformationbank@cunderwrite");
        ncpay = CFile.opens("dmnewcasepayment@cunderwrite");
        recuring = CFile.opens("dmrecuringnewcase@cunderwrite");
        banktrans = CFile.opens("dmtransferbanknewcase@cunderwrite");
        dmcs = CFile.opens("dmcounterservice@cunderwrite");
        csseq = CFile.opens("paycodeseq@cunderwrite");
        csdup = CFile.opens("dmcounterservicedup@cunderwrite");
        cserr = CFile.opens("dmcounterserviceerr@cunderwrite");
        csdaily = CFile.opens("dmcounterservicedaily@cunderwrite");
        try {
            // An empty op string makes charAt(0) throw StringIndexOutOfBoundsException. The cast
            // on obj[1] must match the handler: '0','1','8','B','E','G','I','J' take a String;
            // '2','4','6','A','C','F','H','L','M','R' take a String[]; '3','5','7','9','O' take an
            // Object[]; 'D','K','P' take a Vector.
            switch (op.charAt(0)) {
            case '0': res = insertPayment((String)obj[1],userID);break; //add payment with file temp
            case '1': res = getRecord((String)obj[1]);break;
            case '2': res = searchPayment((String[])obj[1]);break;
            case '3': saveRecuringOutput((Object[])obj[1],userID);res = new Boolean(true);break;
            case '4': insertDMAllow((String[])obj[1],userID); res = new Boolean(true);break;
            case '5': approvePayment((Object[])obj[1],userID); res = new Boolean(true);break;
            case '6': updateDMAllow((String[])obj[1],userID); res = new Boolean(true);break;
            case '7': res = sendPayCode((Object[])obj[1],userID);break;
            case '8': res = getDetailPayCode((String)obj[1]);break;
            case '9': res = saveCounterService((Object[])obj[1],userID);break;
            case 'A': res = searchAllowNewCase((String[])obj[1]);break;
            case 'B': res = checkSMSStatus((String)obj[1]);break;
            case 'C': res = searchDataCreateFile((String[])obj[1]);break;
            case 'D': updateSendFile((Vector)obj[1]);res = new Boolean(true);break;
            case 'E': res = searchCS5Day((String)obj[1]);break;
            case 'F': res = searchPaymentByName((String[])obj[1]);break;
            case 'G': res  = searchCSRePay((String)obj[1]);break;
            case 'H': res = searchStatistic((String[])obj[1]);break;
            case 'I': res = searchApprove((String)obj[1]);break;
            case 'J': res = searchCancelPay((String)obj[1]);break;
            case 'K': res = new Boolean(cancelPayment((Vector)obj[1],userID));break;
            case 'L': updateAllApprove((String[])obj[1]);res = new Boolean(true);break;
            case 'M': res = new Boolean(isUnw((String[])obj[1]));break;
            case 'O': res = searchApproveExpress((Object[])obj[1],userID);break;
            case 'P': res = new Boolean(approveTransfer((Vector)obj[1]));break;
            case 'R': res = new Boolean(cancelNCPAY((String[])obj[1],userID));
            res = new Boolean(true);break;
            }
        } catch(Exception e) {
            throw e;
        }
        return res;
    }

    /**
     * Marks one case as cancelled. The case is found by an exact key of channel code and both
     * references as passed, with no padding applied here. Status becomes D and data[3] is appended
     * to the trimmed statusDetail, so "12 " plus "5" gives "125". Returns false without writing
     * when no record has that key.
     */
    boolean cancelNCPAY(String[] data,String userID) throws Exception {
        String channelCode = data[0];
        String ref1 = data[1];
        String ref2 = data[2];
        String status = data[3];
        String comment = data[4];
        if(ncpay.equal(channelCode+ref1+ref2)) {
            ncpay.set("status","D");
            ncpay.set("statusDetail",ncpay.get("statusDetail").trim()+status);
            ncpay.update();
            return true;
        }
        return false;
    }

    /**
     * Replaces every bank-transfer row of one case with the given serialized records. The case key
     * is read from the first record, so vData must hold at least one record (Vector.get(0) throws
     * on an empty vector), and every record is treated as belonging to that case. All existing
     * rows for the key are deleted before any insert, and the result is true whatever the insert
     * calls return.
     */
    boolean approveTransfer(Vector vData) throws Exception {
        System.out.println("approveTransfer");
        Record rd = new Rdmtransferbanknewcase();
        rd.putBytes((byte[])vData.get(0));
        // The key is built from the record's own field values, which are already at their stored
        // widths, so equalGreat lands on the case's first row. The loop stops at the first row
        // whose channel or references differ.
        for(boolean st = banktrans.equalGreat(rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2"));st &&
            banktrans.get("channelCode").compareTo(rd.get("channelCode")) == 0 &&
            banktrans.get("referenceNo1").compareTo(rd.get("referenceNo1")) == 0 &&
            banktrans.get("referenceNo2").compareTo(rd.get("referenceNo2")) == 0;st = banktrans.next()) {
            System.out.println("delete : "+banktrans.get("payDate"));
            banktrans.delete();
        }
        for(int i = 0;i < vData.size();i++) {
            // rd is reused as a decode buffer; each byte array overwrites it before its insert.
            rd.putBytes((byte[])vData.get(i));
            System.out.println("insert : "+banktrans.insert(rd)+" ref1 "+rd.get("referenceNo1")+" "+rd.get("referenceNo2")+rd.get("payDate"));
        }
        return true;
    }

    /**
     * Finds counter-service rows for the express approval screen. With searchBy "0", key holds
     * first and last name, and the result is one serialized dmcs row per pay code of each matching
     * counter-service case, or a placeholder when the case has none. With "1", key[0] is a pay
     * code and at most one row is returned. Any other searchBy yields an empty Vector.
     */
    Vector searchApproveExpress(Object[] para,String userID) throws Exception {
        System.out.println("searchApproveExpress");
        Vector vReturn = new Vector();
        String[] key = (String[])para[0];
        String searchBy = (String)para[1];
        System.out.println("searchBy : "+searchBy);
        if(searchBy.compareTo("0") == 0) {
            System.out.println("search by Name");
            String firstName = key[0];
            String lastName = key[1];
            System.out.println("firstName : "+firstName+" lastName : "+lastName);
            // Index 3 of ncpay is positioned by last name here, so the loop below reads the
            // records sharing that last name in key order.
            ncpay.start(3);
            boolean st = ncpay.equalGreat(lastName);
            System.out.println("st : "+st);
            Vector v = new Vector();
            // Stops at the first record whose trimmed last name differs, so only the contiguous
            // run for that name is scanned; the first name is then matched exactly after trimming.
            while(st && ncpay.get("lastName").trim().equals(lastName)) {
                System.out.println("f : "+ncpay.get("firstName")+" l : "+ncpay.get("lastName"));
                // Only counter-service cases (paymentType 2) are considered; same-name cases of
                // other payment types are skipped.
                if(ncpay.get("firstName").trim().equals(firstName) &&
                   ncpay.get("paymentType").compareTo("2") == 0) {
                    // References are padded to 8 to match the stored key width, so equalGreat
                    // starts at the first dmcs row of this case.
                    String k = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
                    boolean pass = false;
                    for(boolean b = dmcs.equalGreat(k);b && dmcs.get("channelCode").equals(ncpay.get("channelCode")) &&
                        dmcs.get("referenceNo1").trim().compareTo(ncpay.get("referenceNo1").trim()) == 0 &&
                        dmcs.get("referenceNo2").trim().compareTo(ncpay.get("referenceNo2").trim()) == 0;b = dmcs.next()) {
                        // pass records that the case has at least one counter-service row, even if
                        // every row is filtered out below.
                        pass = true;
                        System.out.println("ref1 "+dmcs.get("referenceNo1")+" ref2 : "+dmcs.get("referenceNo2"));
                        System.out.println("payStatus : "+dmcs.get("payStatus")+"  "+"BEGH".indexOf(dmcs.get("payStatus")));
                        // Rows with payStatus B, E, G or H are left out, because indexOf in "BEGH"
                        // is negative only for other letters. An empty status gives indexOf 0, so
                        // it is left out too.
                        if("BEGH".indexOf(dmcs.get("payStatus")) < 0) {
                            vReturn.add(dmcs.copy().getBytes());
                        }
                    }
                    // A case with no counter-service rows still gets one entry. It is built from a
                    // copy of the current dmcs buffer with zeroed pay codes, amounts and dates,
                    // status A, totalPremium from the case's amountTL and the calling user's id,
                    // so the caller can still list a case that has no pay-code row yet.
                    if(!pass) {
                        Record rd = dmcs.copy();
                        rd.set("channelCode",ncpay.get("channelCode"));
                        rd.set("referenceNo1",ncpay.get("referenceNo1"));
                        rd.set("referenceNo2",ncpay.get("referenceNo2"));
                        rd.set("payCodeSend","00000000000000000");
                        rd.set("payCodePay","0000000000000000");
                        rd.set("totalPremium",ncpay.get("amountTL"));
                        rd.set("amountSend","000000000");
                        rd.set("amountReceive","000000000");
                        rd.set("payDate","00000000");
                        rd.set("payStatus","A");
                        rd.set("sendDate","00000000");
                        rd.set("receiveDate","00000000");
                        rd.set("mobilePhone",ncpay.get("mobilePhone"));
                        rd.set("comment","");
                        rd.set("userID",userID);
                        vReturn.add(rd.copy().getBytes());
                    }
                }
                st = ncpay.next();
            }
        } else if(searchBy.compareTo("1") == 0) {
            System.out.println("search by Pay Code");
            String payCode = key[0];
            System.out.println("payCode : "+payCode);
            // Index 1 is the index other handlers search with a payCodeSend value, so an exact
            // match returns the single row for that pay code.
            dmcs.start(1);
            if(dmcs.equal(payCode)) {
                vReturn.add(dmcs.copy().getBytes());
            }
        }
        System.out.println("vReturn size : "+vReturn.size());
        return vReturn;
    }

    /**
     * Returns true when an application for appRefNo under channelCode has a policy number or an
     * effective date that is not all zeros. It checks the monthly application files for the month
     * before, of and after receiveDate, in that order, skips any monthly file that does not exist,
     * and returns at the first qualifying match. Unlike the three-argument overload, it accepts
     * effectiveDate alone and does not retry appRefNo as a number.
     */
    boolean isUnw(String[] para) throws Exception {
        System.out.println("isUnw");
        String receiveDate = para[0];
        String appRefNo = para[1];
        String channelCode = para[2];
        for(int i = -1;i < 2;i++) {
            // i runs -1, 0, 1. For an 8-digit yyyymmdd value, characters 3 to 6 of the shifted
            // date are its two-digit year and month, which complete the monthly file name after
            // "dmapplication".
            String yymm = DateInfo.nextMonth(receiveDate,i).substring(2,6);
            if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")) {
                Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
                dmapp.start(2);
                // An application found under another channel does not stop the search; the next
                // month's file is tried.
                if(dmapp.equal(appRefNo) &&
                   channelCode.compareTo(dmapp.get("channelCode")) == 0) {
                    if(!M.itis(dmapp.get("policyNo"),'0') || !M.itis(dmapp.get("effectiveDate"),'0')) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies an approval amount to one of three files chosen by status. A draws down the
     * error-payment balance in dmcounterserviceerr, E settles an overpaid counter-service case,
     * and F draws down the cancelled-payment balance. para is {channelCode, ref1, ref2, amountPay,
     * status, payDate, payCode}; any other status writes nothing.
     */
    void updateAllApprove(String[] para) throws Exception {
        System.out.println("updateAllApprove");
        String channelCode = para[0];
        // Padded to 8 so the key built in the E branch matches the stored reference widths.
        String ref1 = TextUtility.fillString(para[1],8,false);
        String ref2 = TextUtility.fillString(para[2],8,false);
        String amountPay = para[3];
        System.out.println("amountPay : "+amountPay);
        String status = para[4];
        System.out.println("status : "+status);
        String payDate = para[5];
        String payCode = para[6];


        if(status.compareTo("A") == 0) {
            // for cs by date
            if(!cserr.equal(payDate+payCode)) {
                throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterserviceerr@cunderwrite"));
            }
            // A payment equal to the balance sets it to exactly "0"; otherwise the payment is
            // subtracted, so balance 500 with amountPay 200 leaves 300.
            if(M.cmps(amountPay,cserr.get("balance")) == 0) {
                cserr.set("balance","0");
            } else {
                cserr.set("balance",M.subnum(cserr.get("balance"),amountPay));
            }
            cserr.update();
        } else if(status.compareTo("E") == 0) {
            // The exact key includes the pay code, so the pay code must belong to this case before
            // any row is changed; otherwise an exception reports the key.
            String key = channelCode+ref1+ref2+payCode;
            System.out.println("key : "+key);
            if(dmcs.equal(key)) {
                String payStatus = "";
                // amountC is the excess received over the premium, and amountReceive is the
                // receipt after refunding amountPay, at width 9. With amountReceive 1200,
                // totalPremium 1000 and amountPay 200, amountC is 200; the two match, so payStatus
                // is B and amountReceive becomes 1000. A refund of 150 instead gives E and 1050.
                String amountC = M.subnum(dmcs.get("amountReceive"),dmcs.get("totalPremium"));
                String amountReceive = M.setlen(M.subnum(dmcs.get("amountReceive"),amountPay),9);
                System.out.println("amountPay : "+amountPay+" amountC : "+amountC+" cmps : "+M.cmps(amountPay,amountC));
                if(M.cmps(amountPay,amountC) == 0) {
                    payStatus = "B";
                } else {
                    payStatus = "E";
                }

                // Repositions to the case's first row and writes the same status and receipt to
                // every row of the case, including rows with other pay codes.
                boolean st = dmcs.equalGreat(channelCode+ref1+ref2);
                while(st && dmcs.get("channelCode").equals(channelCode) &&
                           ref1.trim().equals(dmcs.get("referenceNo1").trim()) &&
                           ref2.trim().equals(dmcs.get("referenceNo2").trim())) {
                    dmcs.set("payStatus",payStatus);
                    dmcs.set("amountReceive",amountReceive);
                    dmcs.update();
                    st = dmcs.next();
                }
            } else {
                throw new Exception(M.stou("not eq dmcounterservice@cunderwrite key : "+key));
            }
        } else if(status.compareTo("F") == 0) {
            // The cancel file is keyed by payDate followed by payCode, as in cancelPayment. The
            // balance is reduced by amountPay, and a missing entry throws.
            Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
            if(cancel.equal(payDate+payCode)) {
                cancel.set("balance",M.subnum(cancel.get("balance"),amountPay));
                cancel.update();
            } else {
                throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterservicecancelpay@cunderwrite"));
            }
        }

    }

    /**
     * Reverses the receipt of one pay code per item and recomputes the status of the case's
     * remaining rows. Each item is {channelCode, ref1, ref2, payCodePay, comment, amountReceive}.
     * The receipt moves into dmcounterservicecancelpay, either added to an existing balance for
     * the same pay date and pay code or inserted as a new entry. The dmcs row is then zeroed and
     * set to F. Returns true once all items are processed.
     */
    boolean cancelPayment(Vector vData,String userID) throws Exception {
        System.out.println("cancelPayment");
        Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
        for(int i = 0;i < vData.size();i++) {
            String[] data = (String[])vData.get(i);
            String channelCode = data[0];
            String ref1 = TextUtility.fillString(data[1],8,false);
            String ref2 = TextUtility.fillString(data[2],8,false);
            String payCodePay = data[3];
            String comment = data[4];
            String amountReceive = data[5];
            String amountPay = "0";
            String totalPremium = "0";
            // First pass over the case: the row with the matching pay code is cancelled, and the
            // receipts of rows already in B, D or E are summed into amountPay; rows in other
            // statuses add nothing.
            boolean st = dmcs.equalGreat(channelCode+ref1+ref2);
            while(st && channelCode.equals(dmcs.get("channelCode")) &&
                  ref1.compareTo(dmcs.get("referenceNo1")) == 0 &&
                  ref2.compareTo(dmcs.get("referenceNo2")) == 0 ) {
                if(dmcs.get("payCodePay").compareTo(payCodePay) == 0) {
                    if(cancel.equal(dmcs.get("payDate")+dmcs.get("payCodePay"))) {
                        // An existing cancel entry grows by the caller's amountReceive, so balance
                        // 300 plus 200 gives 500. A new entry starts with the row's own receipt as
                        // both amountPay and balance.
                        cancel.set("balance",M.addnum(cancel.get("balance"),amountReceive));
                        cancel.update();
                    } else {
                        cancel.set("channelCode",dmcs.get("channelCode"));
                        cancel.set("referenceNo1",dmcs.get("referenceNo1"));
                        cancel.set("referenceNo2",dmcs.get("referenceNo2"));
                        cancel.set("payCode",dmcs.get("payCodeSend"));
                        cancel.set("amountPay",dmcs.get("amountReceive"));
                        cancel.set("balance",M.setlen(dmcs.get("amountReceive"),9));
                        cancel.set("payDate",dmcs.get("payDate"));
                        cancel.set("comment",comment);
                        cancel.set("userID",userID);
                        cancel.insert();
                    }
                    // totalPremium is captured before the row is zeroed; if no row matches
                    // payCodePay it stays "0".
                    totalPremium = dmcs.get("totalPremium");
                    dmcs.set("payCodePay","0000000000000000");
                    dmcs.set("amountReceive","00000000");
                    dmcs.set("payDate","00000000");
                    dmcs.set("receiveDate","00000000");
                    dmcs.set("payStatus","F");
                    dmcs.update();
                } else if("BDE".indexOf(dmcs.get("payStatus")) >= 0) {
                    amountPay = M.addnum(amountPay,dmcs.get("amountReceive"));
                }
                st = dmcs.next();
            }
            System.out.println("amountPay : "+amountPay+" totalPremium : "+totalPremium);
            String payStatus = "";
            // Premium equal to the remaining receipts gives B, premium below them E, and premium
            // above them D. With premium 1000, remaining receipts of 1000 give B, 1200 give E and
            // 600 give D. If totalPremium stayed "0", any remaining receipt gives E and none gives
            // B.
            if(M.cmps(totalPremium,amountPay) == 0) {
                payStatus = "B";
            } else if(M.cmps(totalPremium,amountPay) < 0) {
                payStatus = "E";
            } else {
                payStatus = "D";
            }
            System.out.println("payStaus : "+payStatus);
            // A second pass is needed because the status depends on the sum gathered over the
            // whole first pass; rows already cancelled keep F.
            st = dmcs.equalGreat(channelCode+ref1+ref2);
            while(st && channelCode.equals(dmcs.get("channelCode")) &&
                  ref1.compareTo(dmcs.get("referenceNo1")) == 0 &&
                  ref2.compareTo(dmcs.get("referenceNo2")) == 0) {
                if(dmcs.get("payStatus").compareTo("F") != 0) {
                    dmcs.set("payStatus",payStatus);
                    dmcs.update();
                }
                st = dmcs.next();
            }
        }
        return true;
    }

    /**
     * Lists the rows paid with payCode, using index 2 (the index searched by payCodePay) and
     * skipping rows already cancelled (F). An empty Vector means nothing is left to cancel.
     */
    Vector searchCancelPay(String payCode) throws Exception {
        System.out.println("searchCancelPay : "+payCode);
        Vector vData = new Vector();
        dmcs.start(2);
        boolean st = dmcs.equal(payCode);
        while(st && dmcs.get("payCodePay").equals(payCode)) {
            System.out.println("payCodePay : "+dmcs.get("payCodePay"));
            if(dmcs.get("payStatus").compareTo("F") != 0) {
                vData.add(dmcs.copy().getBytes());
            }
            st = dmcs.next();
        }
        System.out.println("vData : "+vData.size());
        return vData;
    }

    /**
     * Collects the items still awaiting approval for one pay date, returned as a Vector of three
     * Vectors whose positions callers index. Position 0 holds String[]{payCode, amount, payDate}
     * for error payments with a positive balance. Position 1 holds serialized dmcs rows in status
     * E. Position 2 holds String[9] cancelled-payment entries with a positive balance. These are
     * the three files that updateAllApprove's A, E and F branches draw down.
     */
    Vector searchApprove(String payDate) throws Exception {
        Vector vReturn = new Vector();
        System.out.println("searchApprove : "+payDate);
        Vector vData = new Vector();
        Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
        // The error file and the cancel file are both positioned with payDate as the leading key
        // part, so each loop reads the entries of that date.
        boolean st = cserr.equalGreat(payDate);
        while(st && cserr.get("payDate").compareTo(payDate) == 0) {
            if(M.cmps(cserr.get("balance"),"0") > 0) {
                vData.add(new String[] {cserr.get("payCode"),cserr.get("amount"),
                                        cserr.get("payDate")});
            }
            st = cserr.next();
        }
        System.out.println("1 vData : "+vData.size());
        vReturn.add(vData);
        // Index 3 leads with payDate and then channel code, so this loop covers every channel for
        // the date.
        dmcs.start(3);
        Vector vDmcs = new Vector();
        st = dmcs.equalGreat(payDate);
        while(st && dmcs.get("payDate").compareTo(payDate) == 0) {
            if(dmcs.get("payStatus").compareTo("E") == 0) {
                vDmcs.add(dmcs.copy().getBytes());
            }
            st = dmcs.next();
        }
        System.out.println("2 vData : "+vDmcs.size());
        vReturn.add(vDmcs);
        Vector vCancel = new Vector();
        st = cancel.equalGreat(payDate);
        while(st && cancel.get("payDate").compareTo(payDate) == 0) {
            if(M.cmps(cancel.get("balance"),"0") > 0) {
                vCancel.add(new String[]{cancel.get("channelCode"),
                                         cancel.get("referenceNo1"),
                                         cancel.get("referenceNo2"),
                                         cancel.get("payCode"),
                                         cancel.get("amountPay"),
                                         cancel.get("balance"),
                                         cancel.get("payDate"),
                                         cancel.get("comment"),
                                         cancel.get("userID")});
            }
            st = cancel.next();
        }
        System.out.println("3 vData : "+vCancel.size());
        vReturn.add(vCancel);
        return vReturn;
    }

    /**
     * Builds a per-day, per-plan summary of new cases. It holds counts and annualized premiums of
     * cases submitted, paid, with an issued policy (unw) and without one (no), split into credit,
     * cash and total columns. para is {channelCode, startDate, endDate, inBound}. An all-zero
     * channelCode means every channel and inBound "0" every case; "1" and "2" are translated to
     * the stored Y and N.
     */
    Vector searchStatistic(String[] para) throws Exception {
        System.out.println("searchStatistic");
        String channelCode = para[0];
        String startDate = para[1];
        String endDate = para[2];
        String inBound = para[3];
        if(inBound.compareTo("1") == 0) {
            inBound = "Y";
        }
        if(inBound.compareTo("2") == 0) {
            inBound = "N";
        }
        System.out.println(channelCode+" "+startDate+" "+endDate+" "+inBound);
        // Local layout that shadows the tfield and tlen fields. The first two names form the
        // summary key and the other 24 are counters, each 9 wide; both arrays have 26 entries and
        // must stay in step.
        String[] tfield = {"receiveDate","planCode",
                           "submitCreditCase","submitCreditAFYP",
                           "submitCashCase","submitCashAFYP",
                           "submitTotalCase","submitTotalAFYP",
                           "payCreditCase","payCreditAFYP",
                           "payCashCase","payCashAFYP",
                           "payTotalCase","payTotalAFYP",
                           "unwCreditCase","unwCreditAFYP",
                           "unwCashCase","unwCashAFYP",
                           "unwTotalCase","unwTotalAFYP",
                           "noCreditCase","noCreditAFYP",
                           "noCashCase","noCashAFYP",
                           "noTotalCase","noTotalAFYP"};
        int[] tlen = {8,4,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9,
                      9,9};
        TempFile temp = new TempFile(tfield,tlen);
        temp.setNoOfKey(1);
        temp.setKey(0,new String[]{"receiveDate","planCode"});
        // Index 1 is positioned by receiveDate. The loop reads on to the end of the file; the date
        // test inside, not the loop condition, limits the range, so records after endDate are read
        // but skipped.
        ncpay.start(1);
        Vector vData = new Vector();
        boolean st = ncpay.equalGreat(startDate);
        while(st) {
            if(M.cmps(ncpay.get("receiveDate"),startDate) >= 0 &&
               M.cmps(ncpay.get("receiveDate"),endDate) <= 0 &&
               (ncpay.get("channelCode").equals(channelCode) || M.itis(channelCode,'0')) &&
               (inBound.compareTo(ncpay.get("inBound")) == 0 || inBound.compareTo("0") == 0)) {
                // afyp is the case's annualized premium from getPremiumYear and is added to every
                // AFYP column the case counts in. unw comes from the three-argument isUnw, which
                // requires a non-zero policy number.
                String afyp = getPremiumYear(ncpay.copy());
                boolean unw = isUnw(ncpay.get("receiveDate"),ncpay.get("appRefNo"),ncpay.get("channelCode"));
                // planCode is padded to 4 to match the stored key. On a first sighting every
                // counter starts at "0" before the submit counters are incremented.
                if(!temp.equal(ncpay.get("receiveDate")+TextUtility.fillString(ncpay.get("planCode"),4,false))) {
                    temp.newRecord();
                    for(int f = 2;f < tfield.length;f++) {
                        temp.set(tfield[f],"0");
                    }
                    temp.set("receiveDate",ncpay.get("receiveDate"));
                    temp.set("planCode",ncpay.get("planCode").trim());
                    if(ncpay.get("paymentType").compareTo("1") == 0) {
                        temp.set("submitCreditCase",M.addnum(temp.get("submitCreditCase"),"1"));
                        temp.set("submitCreditAFYP",M.addnum(temp.get("submitCreditAFYP"),afyp));
                    } else {
                        temp.set("submitCashCase",M.addnum(temp.get("submitCashCase"),"1"));
                        temp.set("submitCashAFYP",M.addnum(temp.get("submitCashAFYP"),afyp));
                    }
                    temp.set("submitTotalCase",M.addnum(temp.get("submitTotalCase"),"1"));
                    temp.set("submitTotalAFYP",M.addnum(temp.get("submitTotalAFYP"),afyp));
                    // The pay, unw and no counters set further down on this row are saved by the
                    // temp.update() at the end of the case.
                    temp.add();
                } else {
                    if(ncpay.get("paymentType").compareTo("1") == 0) {
                        temp.set("submitCreditCase",M.addnum(temp.get("submitCreditCase"),"1"));
                        temp.set("submitCreditAFYP",M.addnum(temp.get("submitCreditAFYP"),afyp));
                    } else {
                        temp.set("submitCashCase",M.addnum(temp.get("submitCashCase"),"1"));
                        temp.set("submitCashAFYP",M.addnum(temp.get("submitCashAFYP"),afyp));
                    }
                    temp.set("submitTotalCase",M.addnum(temp.get("submitTotalCase"),"1"));
                    temp.set("submitTotalAFYP",M.addnum(temp.get("submitTotalAFYP"),afyp));
                    temp.update();
                }

                // Only the first ledger row of the case is examined. It counts as paid when its
                // channel and trimmed references match the case and its payStatus is B, D or E.
                String key = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
                // Type 1 fills the credit columns and type 2 the cash columns. Type 3 fills the
                // cash pay columns but the credit unw and no columns. Any other type counts only
                // as submitted.
                if(ncpay.get("paymentType").compareTo("1") == 0) {
                    recuring.equalGreat(key);
                    if(recuring.get("channelCode").equals(ncpay.get("channelCode")) &&
                       recuring.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim()) &&
                       recuring.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim()) &&
                       "BDE".indexOf(recuring.get("payStatus")) >= 0) {
                        temp.set("payCreditCase",M.addnum(temp.get("payCreditCase"),"1"));
                        temp.set("payCreditAFYP",M.addnum(temp.get("payCreditAFYP"),afyp));
                        temp.set("payTotalCase",M.addnum(temp.get("payTotalCase"),"1"));
                        temp.set("payTotalAFYP",M.addnum(temp.get("payTotalAFYP"),afyp));
                    }
                    if(unw) {
                        temp.set("unwCreditCase",M.addnum(temp.get("unwCreditCase"),"1"));
                        temp.set("unwCreditAFYP",M.addnum(temp.get("unwCreditAFYP"),afyp));
                        temp.set("unwTotalCase",M.addnum(temp.get("unwTotalCase"),"1"));
                        temp.set("unwTotalAFYP",M.addnum(temp.get("unwTotalAFYP"),afyp));
                    } else {
                        temp.set("noCreditCase",M.addnum(temp.get("noCreditCase"),"1"));
                        temp.set("noCreditAFYP",M.addnum(temp.get("noCreditAFYP"),afyp));
                        temp.set("noTotalCase",M.addnum(temp.get("noTotalCase"),"1"));
                        temp.set("noTotalAFYP",M.addnum(temp.get("noTotalAFYP"),afyp));
                    }
                } else if(ncpay.get("paymentType").compareTo("2") == 0) {
                    dmcs.equalGreat(key);
                    if(dmcs.get("channelCode").equals(ncpay.get("channelCode")) &&
                       dmcs.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim()) &&
                       dmcs.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim()) &&
                       "BDE".indexOf(dmcs.get("payStatus")) >= 0) {
                        temp.set("payCashCase",M.addnum(temp.get("payCashCase"),"1"));
                        temp.set("payCashAFYP",M.addnum(temp.get("payCashAFYP"),afyp));
                        temp.set("payTotalCase",M.addnum(temp.get("payTotalCase"),"1"));
                        temp.set("payTotalAFYP",M.addnum(temp.get("payTotalAFYP"),afyp));
                    }
                    if(unw) {
                        temp.set("unwCashCase",M.addnum(temp.get("unwCashCase"),"1"));
                        temp.set("unwCashAFYP",M.addnum(temp.get("unwCashAFYP"),afyp));
                        temp.set("unwTotalCase",M.addnum(temp.get("unwTotalCase"),"1"));
                        temp.set("unwTotalAFYP",M.addnum(temp.get("unwTotalAFYP"),afyp));
                    } else {
                        temp.set("noCashCase",M.addnum(temp.get("noCashCase"),"1"));
                        temp.set("noCashAFYP",M.addnum(temp.get("noCashAFYP"),afyp));
                        temp.set("noTotalCase",M.addnum(temp.get("noTotalCase"),"1"));
                        temp.set("noTotalAFYP",M.addnum(temp.get("noTotalAFYP"),afyp));
                    }
                } else if(ncpay.get("paymentType").compareTo("3") == 0) {
                    banktrans.equalGreat(key);
                    if(banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
                       banktrans.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim()) &&
                       banktrans.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim()) &&
                       "BDE".indexOf(banktrans.get("payStatus")) >= 0) {
                        temp.set("payCashCase",M.addnum(temp.get("payCashCase"),"1"));
                        temp.set("payCashAFYP",M.addnum(temp.get("payCashAFYP"),afyp));
                        temp.set("payTotalCase",M.addnum(temp.get("payTotalCase"),"1"));
                        temp.set("payTotalAFYP",M.addnum(temp.get("payTotalAFYP"),afyp));
                    }
                    if(unw) {
                        temp.set("unwCreditCase",M.addnum(temp.get("unwCreditCase"),"1"));
                        temp.set("unwCreditAFYP",M.addnum(temp.get("unwCreditAFYP"),afyp));
                        temp.set("unwTotalCase",M.addnum(temp.get("unwTotalCase"),"1"));
                        temp.set("unwTotalAFYP",M.addnum(temp.get("unwTotalAFYP"),afyp));
                    } else {
                        temp.set("noCreditCase",M.addnum(temp.get("noCreditCase"),"1"));
                        temp.set("noCreditAFYP",M.addnum(temp.get("noCreditAFYP"),afyp));
                        temp.set("noTotalCase",M.addnum(temp.get("noTotalCase"),"1"));
                        temp.set("noTotalAFYP",M.addnum(temp.get("noTotalAFYP"),afyp));
                    }
                }
                temp.update();
            }
            st = ncpay.next();
        }
        // The summary rows are read back from first to last and returned as serialized records; an
        // empty range gives an empty Vector.
        System.out.println("temp size : "+temp.fileSize());
        st = temp.first();
        while(st) {
            System.out.println(temp.get("receiveDate")+" "+temp.get("planCode"));
            vData.add(temp.tempRecord().getBytes());
            st = temp.next();
        }
        System.out.println("vData : "+vData.size());
        return vData;
    }

    /**
     * Returns true when an application with a non-zero policy number exists for the case under
     * channelCode in the monthly files for the month before, of and after receiveDate. appRefNo is
     * tried as given and then as the string form of M.ctoi(appRefNo), so a stored "1234" can still
     * be found from "00001234". The cursor is left in the dmapp field.
     */
    boolean isUnw(String receiveDate,String appRefNo,String channelCode) throws Exception {
        for(int i = -1;i < 2;i++) {
            String yymm = DateInfo.nextMonth(receiveDate,i).substring(2,6);
            System.out.println("yymm : "+yymm);
            if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")) {
                dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
                dmapp.start(2);
                if((dmapp.equal(appRefNo) ||
                    dmapp.equal(M.ctoi(appRefNo)+"")) &&
                    channelCode.equals(dmapp.get("channelCode")) &&
                    !M.itis(dmapp.get("policyNo"),'0')) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lists duplicate counter-service payments whose payDate falls in month yyyymm, one String[10]
     * per entry: channel, both references, pay code, amount, payDate, customer name, policy
     * number, effective date and plan code. The last four come from the new-case record and its
     * application; they stay blank or zero-filled when either lookup fails.
     */
    Vector searchCSRePay(String yyyymm) throws Exception {
        System.out.println("searchCSRePay : "+yyyymm);
        Vector vData = new Vector();
        csdup.start(2);
        String name = "";
        String policyNo = "";
        String effectiveDate = "";
        String planCode = "";
        // Index 2 of the duplicate file starts with payDate. Starting at day 01 and stopping when
        // the first six characters of payDate change covers exactly that month.
        boolean st = csdup.equalGreat(yyyymm+"01");
        while(st && csdup.get("payDate").substring(0,6).equals(yyyymm)) {
            name = "";
            policyNo = "00000000";
            effectiveDate = "00000000";
            planCode = "";
            String key = csdup.get("channelCode")+TextUtility.fillString(csdup.get("referenceNo1"),8,false)+TextUtility.fillString(csdup.get("referenceNo2"),8,false);
            if(ncpay.equal(key)) {
                name = ncpay.get("firstName")+" "+ncpay.get("lastName");
                planCode = ncpay.get("planCode");
                Record dmapp = getApp(ncpay.get("channelCode"),ncpay.get("appRefNo"),ncpay.get("receiveDate"));
                if(dmapp != null) {
                    policyNo = dmapp.get("policyNo");
                    effectiveDate = dmapp.get("effectiveDate");
                }
            }
            vData.add(new String[]{csdup.get("channelCode"),csdup.get("referenceNo1"),csdup.get("referenceNo2"),
                                   csdup.get("payCodePay"),csdup.get("amount"),csdup.get("payDate"),
                                   name,policyNo,effectiveDate,planCode});
            st = csdup.next();
        }
        System.out.println("vData : "+vData.size());
        return vData;
    }

    /**
     * Runs the same three-month search as isUnw and returns a copy of the first application
     * matching appRefNo and channelCode, or null when none of the existing monthly files has one.
     */
    Record getApp(String channelCode,String appRefNo, String receiveDate) throws Exception {
        for(int i = -1;i < 2;i++) {
            String yymm = DateInfo.nextMonth(receiveDate,i).substring(2,6);
            if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")) {
                Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
                dmapp.start(2);
                if(dmapp.equal(appRefNo) &&
                    channelCode.compareTo(dmapp.get("channelCode")) == 0) {
                    return dmapp.copy();
                }
            }
        }
        return null;
    }

    /**
     * Returns every new-case record whose trimmed last and first names equal the given ones
     * exactly; index 3 is positioned by last name.
     */
    Vector searchPaymentByName(String[] para) throws Exception {
        System.out.println("searchPaymentByName");
        String firstName = para[0];
        String lastName = para[1];
        ncpay.start(3);
        Vector vData = new Vector();
        boolean st = ncpay.equalGreat(lastName);
        System.out.println("st : "+st);

        while(st && ncpay.get("lastName").trim().equals(lastName)) {
            System.out.println("f : "+ncpay.get("firstName")+" l : "+ncpay.get("lastName"));
            if(ncpay.get("firstName").trim().equals(firstName)) {
                vData.add(ncpay.copy().getBytes());
            }
            st = ncpay.next();
        }
        System.out.println("vData size : "+vData.size());
        return vData;
    }

    /**
     * Finds counter-service pay codes of channelCode that are still unpaid (all-zero payDate), in
     * status C, and sent at least 5 days before today as DateInfo.calDay counts them. Returns a
     * Vector of two Vectors: position 0 holds the matching new-case records and position 1 the
     * dmcs rows. A case with several such rows appears once per row in position 0, and a row with
     * no new-case record has no partner, so the two lists need not line up by index.
     */
    Vector searchCS5Day(String channelCode) throws Exception {
        System.out.println("searchCS5Day "+channelCode);
        dmcs.start(3);
        Vector vData = new Vector();
        Vector vNcpay = new Vector();
        Vector vDmcs = new Vector();
        String key = "";
        // Index 3 is keyed by payDate then channel, so "00000000" plus the channel lands on the
        // first unpaid row of this channel. The loop ends when the channel changes or payDate
        // stops being all zeros.
        boolean st = dmcs.equal("00000000"+channelCode);
        while(st && dmcs.get("channelCode").equals(channelCode) &&
              M.itis(dmcs.get("payDate"),'0')) {
            if(dmcs.get("payStatus").compareTo("C") == 0 &&
               (DateInfo.calDay(dmcs.get("sendDate"),sysDate) >= 5)) {
                vDmcs.add(dmcs.copy().getBytes());
                key = dmcs.get("channelCode")+TextUtility.fillString(dmcs.get("referenceNo1"),8,false)+TextUtility.fillString(dmcs.get("referenceNo2"),8,false);
                if(ncpay.equal(key)) {
                    vNcpay.add(ncpay.copy().getBytes());
                }
            }
            st = dmcs.next();
        }
        System.out.println("vNcpay : "+vNcpay.size()+"  vDmcs : "+vDmcs.size());
        vData.add(vNcpay);
        vData.add(vDmcs);
        return vData;
    }

    /**
     * Stamps today's date as sendDate on each new-case record whose key is in vData; keys with no
     * record are ignored.
     */
    void updateSendFile(Vector vData) throws Exception {
        for(int i = 0;i < vData.size();i++) {
            String key = (String)vData.get(i);
            if(ncpay.equal(key)) {
                ncpay.set("sendDate",sysDate);
                ncpay.update();
            }
        }
    }

    /**
     * Gathers the records needed to build an output file. para is {channelCode, searchBy, date,
     * paymentType}, where paymentType "0" means all types. searchBy "0" selects the cases received
     * on date and pulls their ledger rows; any other value selects ledger rows paid on date and
     * pulls their new-case records. Returns four Vectors in fixed order: new cases, recurring
     * rows, counter-service rows and bank-transfer rows.
     */
    Vector searchDataCreateFile(String[] para) throws Exception {
        System.out.println("searchDataCreateFile");
        Vector vNcpay = new Vector();
        Vector vBank = new Vector();
        Vector vCounter = new Vector();
        Vector vRecuring = new Vector();
        Vector vReturn = new Vector();
        String channelCode = para[0];
        String searchBy = para[1];
        String date = para[2];
        String paymentType = para[3];
        boolean allPay = paymentType.compareTo("0") == 0;
        {
            if(searchBy.compareTo("0") == 0) {
                ncpay.start(1);
                // Index 1 is keyed by receiveDate then channel; the loop stops when either
                // changes.
                boolean st = ncpay.equalGreat(date+channelCode);
                while(st && ncpay.get("channelCode").compareTo(channelCode) == 0 &&
                      ncpay.get("receiveDate").compareTo(date) == 0) {
                    String key = channelCode+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
                    // With allPay, each case's rows are taken from all three ledgers, not only
                    // from the ledger of its own payment type.
                    if(ncpay.get("paymentType").compareTo(paymentType) == 0 || allPay) {
                        vNcpay.add(ncpay.copy().getBytes());
                        if(ncpay.get("paymentType").compareTo("1") == 0 || allPay) {
                            boolean b = recuring.equalGreat(key);
                            while(b && recuring.get("channelCode").equals(channelCode) &&
                                  ncpay.get("referenceNo1").trim().equals(recuring.get("referenceNo1").trim()) &&
                                  ncpay.get("referenceNo2").trim().equals(recuring.get("referenceNo2").trim())) {
                                vRecuring.add(recuring.copy().getBytes());
                                b = recuring.next();
                            }
                        }
                        if(ncpay.get("paymentType").compareTo("2") == 0 || allPay) {
                            boolean b = dmcs.equalGreat(key);
                            while(b && dmcs.get("channelCode").equals(ncpay.get("channelCode")) &&
                                  dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                                  dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                                vCounter.add(dmcs.copy().getBytes());
                                b = dmcs.next();
                            }
                        }
                        if(ncpay.get("paymentType").compareTo("3") == 0 || allPay) {
                            boolean b = banktrans.equalGreat(key);
                            while(b && banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
                                  banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                                  banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                                vBank.add(banktrans.copy().getBytes());
                                b = banktrans.next();
                            }
                        }
                    }
                    st = ncpay.next();
                }
            } else {
                // In the pay-date mode, a case with several rows paid on date has its new-case
                // record added once per row.
                if(paymentType.compareTo("1") == 0 || allPay) {
                    recuring.start(1);
                    boolean b = recuring.equalGreat(channelCode+date);
                    while(b && recuring.get("channelCode").equals(channelCode) &&
                          recuring.get("payDate").compareTo(date) == 0) {
                        vRecuring.add(recuring.copy().getBytes());
                        String key = channelCode+TextUtility.fillString(recuring.get("referenceNo1"),8,false)+TextUtility.fillString(recuring.get("referenceNo2"),8,false);
                        if(ncpay.equal(key)) {
                            vNcpay.add(ncpay.copy().getBytes());
                        }
                        b = recuring.next();
                    }
                }
                if(paymentType.compareTo("2") == 0 || allPay) {
                    dmcs.start(3);
                    // Index 3 starts with payDate, so the key here is date followed by channel,
                    // the reverse order of the recurring and transfer index 1 keys.
                    boolean b = dmcs.equalGreat(date+channelCode);
                    System.out.println("equ : "+b);
                    while(b && dmcs.get("channelCode").equals(channelCode) &&
                          date.compareTo(dmcs.get("payDate")) == 0) {
                        vCounter.add(dmcs.copy().getBytes());
                        String key = channelCode+TextUtility.fillString(dmcs.get("referenceNo1"),8,false)+TextUtility.fillString(dmcs.get("referenceNo2"),8,false);
                        if(ncpay.equal(key)) {
                            vNcpay.add(ncpay.copy().getBytes());
                        }
                        b = dmcs.next();
                    }
                }
                if(paymentType.compareTo("3") == 0 || allPay) {
                    banktrans.start(1);
                    boolean b = banktrans.equalGreat(channelCode+date);
                    while(b && banktrans.get("channelCode").equals(channelCode) &&
                          banktrans.get("payDate").compareTo(date) == 0) {
                        vBank.add(banktrans.copy().getBytes());
                        String key = channelCode+TextUtility.fillString(banktrans.get("referenceNo1"),8,false)+TextUtility.fillString(banktrans.get("referenceNo2"),8,false);
                        if(ncpay.equal(key)) {
                            vNcpay.add(ncpay.copy().getBytes());
                        }
                        b = banktrans.next();
                    }
                }
            }
        }
        System.out.println("vNcpay : "+vNcpay.size()+
                           " vRecuring : "+vRecuring.size()+
                           " vCounter : "+vCounter+
                           " vBank : "+vBank.size());
        vReturn.add(vNcpay);
        vReturn.add(vRecuring);
        vReturn.add(vCounter);
        vReturn.add(vBank);
        return vReturn;
    }

    /**
     * Reports whether a text message exists for a pay code: "A" when none is found, "B" when one
     * is found with an all-zero smsId, and "C" otherwise. The lookup uses the pay code from its
     * sixth character on, so a code shorter than 5 characters throws
     * StringIndexOutOfBoundsException.
     */
    String checkSMSStatus(String payCode) throws Exception {
        System.out.println("checkSMSStatus payCode : "+payCode);
        Mrecord shortmsg = CFile.opens("shortmsg@cusms");
        shortmsg.start(3);
        String send = "A";
        if(shortmsg.equal(payCode.substring(5))) {
            send = M.itis(shortmsg.get("smsId"),'0') ? "B" : "C";
        }
        return send;
    }

    /**
     * Stores the result of a counter-service payment file. obj is {vData, vPayErr}. Each vPayErr
     * entry is String[]{payDate, amount, payCode} and is written to the error file with a balance
     * equal to its amount; vData holds serialized dmcs rows. Returns {count of rows updated into B
     * or E, sum of their receipts, vErr}. vErr gets "D" for a receipt already stored with the same
     * payDate and amount, and "E" for a failed update.
     */
    Object[] saveCounterService(Object[] obj,String userID) throws Exception {
        System.out.println("saveCounterservice");
        Vector vData = (Vector)obj[0];
        System.out.println("vData size : "+vData.size());
        Vector vPayErr = (Vector)obj[1];
        System.out.println("vPayErr : "+vPayErr.size());
        Vector vErr = new Vector();
        String num = "0";
        String amountApprove = "0";
        for(int i = 0;i < vPayErr.size();i++) {
            String[] detail = (String[])vPayErr.get(i);
            cserr.set("payCode",detail[2]);
            cserr.set("amount",detail[1]);
            cserr.set("balance",detail[1]);
            cserr.set("payDate",detail[0]);
            cserr.set("balance",detail[1]);
            cserr.set("userID",userID);
            cserr.insert();
        }
        for(int i = 0;i < vData.size();i++) {
            Record rDmcs = new Rdmcounterservice();
            rDmcs.putBytes((byte[])vData.get(i));
            System.out.println("payCode : "+rDmcs.get("payCodeSend")+"  "+rDmcs.get("payStatus"));
            // Rows in status G are dropped, and rows in status H are written only to the duplicate
            // file; neither touches dmcs.
            if(rDmcs.get("payStatus").compareTo("G") == 0) {
                continue;
            }
            if(rDmcs.get("payStatus").compareTo("H") == 0) {
                System.out.println("paydup");
                csdup.set("channelCode",rDmcs.get("channelCode"));
                csdup.set("referenceNo1",rDmcs.get("referenceNo1"));
                csdup.set("referenceNo2",rDmcs.get("referenceNo2"));
                csdup.set("payCodePay",rDmcs.get("payCodePay"));
                csdup.set("amount",rDmcs.get("amountReceive"));
                csdup.set("payDate",rDmcs.get("payDate"));
                csdup.set("userID",rDmcs.get("userID"));
                csdup.insert();
                continue;
            }
            // start(1) is repeated on every iteration because updateAllStatusCS switches dmcs to
            // index 0.
            dmcs.start(1);
            // The pay code is looked up first, but an all-zero payCodeSend counts as not found and
            // goes to the insert branch even if a row with that code exists.
            if(dmcs.equal(rDmcs.get("payCodeSend"))&& !M.itis(rDmcs.get("payCodeSend"),'0')) {
                System.out.println("eq");
                // Same payDate and same amount means this receipt is already stored, so the row is
                // left unchanged and reported as "D".
                if(dmcs.get("payDate").compareTo(rDmcs.get("payDate")) == 0 &&
                   dmcs.get("amountReceive").compareTo(rDmcs.get("amountReceive")) == 0) {
                    vErr.add(new String[]{"D"});
                    continue;
                }
                dmcs.set("payCodePay",rDmcs.get("payCodePay"));
                dmcs.set("payDate",rDmcs.get("payDate"));
                dmcs.set("amountReceive",rDmcs.get("amountReceive"));
                dmcs.set("payStatus",rDmcs.get("payStatus"));
                dmcs.set("receiveDate",rDmcs.get("receiveDate"));
                dmcs.set("userID",rDmcs.get("userID"));
                if(dmcs.update()) {
                    // Only B and E receipts are counted: two B receipts of 500 and 700 give num 2
                    // and amountApprove 1200.
                    if(dmcs.get("payStatus").compareTo("B") == 0 || dmcs.get("payStatus").compareTo("E") == 0) {
                        num = M.addnum(num,"1");
                        amountApprove = M.addnum(amountApprove,rDmcs.get("amountReceive"));
                    }
                    // Every row of the case then takes the new status, so rows for the case's
                    // other pay codes follow this receipt.
                    updateAllStatusCS(rDmcs.get("payStatus"),dmcs.get("channelCode"),dmcs.get("referenceNo1"),dmcs.get("referenceNo2"));
                } else {
                    vErr.add(new String[]{"E"});
                }
            } else {
                System.out.println("new");
                dmcs.set("channelCode",rDmcs.get("channelCode"));
                dmcs.set("referenceNo1",rDmcs.get("referenceNo1"));
                dmcs.set("referenceNo2",rDmcs.get("referenceNo2"));
                dmcs.set("payCodeSend",rDmcs.get("payCodeSend"));
                dmcs.set("payCodePay",rDmcs.get("payCodePay"));
                dmcs.set("totalPremium",rDmcs.get("totalPremium"));
                dmcs.set("amountSend",rDmcs.get("amountSend"));
                dmcs.set("amountReceive",rDmcs.get("amountReceive"));
                dmcs.set("payDate",rDmcs.get("payDate"));
                dmcs.set("payStatus",rDmcs.get("payStatus"));
                dmcs.set("sendDate",rDmcs.get("sendDate"));
                dmcs.set("receiveDate",rDmcs.get("receiveDate"));
                dmcs.set("mobilePhone",rDmcs.get("mobilePhone"));
                dmcs.set("comment",rDmcs.get("comment"));
                dmcs.set("userID",userID);
                // A new row that cannot be inserted aborts the rest of the batch with an exception
                // carrying the cursor's last error.
                if(!dmcs.insert()) {
                    throw new Exception("Error : "+dmcs.lastError());
                }
            }
        }
        return new Object[]{num,amountApprove,vErr};
    }

    /**
     * Sets payStatus on every dmcs row of one case. It switches dmcs to index 0 and leaves it
     * there, so a caller that depends on another index must reselect it. References are padded to
     * 8 for positioning and compared trimmed.
     */
    void updateAllStatusCS(String status,String channelCode,String ref1,String ref2) throws Exception {
        dmcs.start(0);
        boolean st = dmcs.equalGreat(channelCode+TextUtility.fillString(ref1,8,false)+TextUtility.fillString(ref2,8,false));
        while(st && dmcs.get("channelCode").equals(channelCode) &&
              ref1.trim().equals(dmcs.get("referenceNo1").trim()) &&
              ref2.trim().equals(dmcs.get("referenceNo2").trim())) {
            dmcs.set("payStatus",status);
            dmcs.update();
            st = dmcs.next();
        }
    }

    /**
     * Returns the row for payCodeSend followed by every row of the same case, so the matched row
     * appears twice: first on its own and again within the case's rows. An unknown pay code gives
     * an empty Vector.
     */
    Vector getDetailPayCode(String payCodeSend) throws Exception {
        System.out.println("getDetailPayCode : "+payCodeSend);
        Vector vData = new Vector();
        dmcs.start(1);
        if(dmcs.equal(payCodeSend)) {
            vData.add(dmcs.copy().getBytes());
            String channelCode = dmcs.get("channelCode");
            String ref1 = TextUtility.fillString(dmcs.get("referenceNo1"),8,false);
            String ref2 = dmcs.get("referenceNo2");
            // Switched to index 0 after the pay-code lookup, and it stays at 0 afterwards.
            dmcs.start(0);
            boolean st = dmcs.equalGreat(channelCode+ref1+ref2);
            while(st && channelCode.equals(dmcs.get("channelCode")) &&
                  dmcs.get("referenceNo1").trim().compareTo(ref1.trim()) == 0 &&
                  dmcs.get("referenceNo2").trim().compareTo(ref2.trim()) == 0) {
                System.out.println("AAA");
                vData.add(dmcs.copy().getBytes());
                st = dmcs.next();
            }
        }
        System.out.println("vData size : "+vData.size());
        return vData;
    }

    /**
     * Issues counter-service pay codes for the unpaid part of each case's premium. o is {vSend,
     * vData}. vData records only update amountTL, status and statusDetail of existing new cases;
     * each vSend case gets pay codes written to dmcs. Returns the serialized dmcs rows that were
     * successfully updated or inserted.
     */
    Vector sendPayCode(Object[] o,String userID) throws Exception {
        Vector vReturn = new Vector();
        System.out.println("sendPayCode");
        Vector vSend = (Vector)o[0];
        Vector vData = (Vector)o[1];
        System.out.println("vSend : "+vSend.size()+" vData : "+vData.size());
        for(int i = 0;i < vData.size();i++) {
            Record rd = new Rdmnewcasepayment();
            rd.putBytes((byte[])vData.get(i));
            String channelCode = rd.get("channelCode");
            String ref1 = TextUtility.fillString(rd.get("referenceNo1"),8,false);
            String ref2 = TextUtility.fillString(rd.get("referenceNo2"),8,false);
            String key = channelCode+ref1+ref2;
            System.out.println("update ncpay : "+key);
            if(ncpay.equal(key)) {
                ncpay.set("amountTL",rd.get("amountTL"));
                ncpay.set("status",rd.get("status"));
                ncpay.set("statusDetail",rd.get("statusDetail"));
                ncpay.update();
            }
        }
        for(int i = 0;i < vSend.size();i++) {
            System.out.println("save payCode");
            Record rd = new Rdmnewcasepayment();
            rd.putBytes((byte[])vSend.get(i));
            System.out.println(rd.get("channelCode")+" "+rd.get("referenceNo1")+" "+rd.get("referenceNo2"));
            String payCode = "";
            Vector vPay = new Vector();
            Vector vNot = new Vector();
            String payStatus = "";
            String oldPremium = "0";
            // A single pass over the case's rows collects three things: oldPremium, the sum of
            // amountReceive; payStatus, the status of the last row read; and vNot, the rows with
            // neither receiveDate nor payDate, whose pay codes can be reused.
            boolean s = dmcs.equalGreat(rd.get("channelCode")+TextUtility.fillString(rd.get("referenceNo1"),8,false)+TextUtility.fillString(rd.get("referenceNo2"),8,false));
            while(s && dmcs.get("channelCode").equals(rd.get("channelCode")) &&
                  dmcs.get("referenceNo1").equals(rd.get("referenceNo1")) &&
                  dmcs.get("referenceNo2").equals(rd.get("referenceNo2"))) {
                oldPremium = M.setlen(M.addnum(oldPremium,dmcs.get("amountReceive")),9);
                payStatus = dmcs.get("payStatus");
                vPay.add(dmcs.copy());
                if(M.itis(dmcs.get("receiveDate"),'0') && M.itis(dmcs.get("payDate"),'0')) {
                    vNot.add(dmcs.copy());
                }
                s = dmcs.next();
            }
            System.out.println("all sendPay = "+vPay.size()+" not pay : "+vNot.size());
            System.out.println("old pay = "+oldPremium+" totalPremium : "+rd.get("amountTL"));
            // Only the unpaid remainder is billed, split into pay codes of at most 30000 each.
            // amountTL 70000 with oldPremium 0 gives 30000, 30000 and 10000; with oldPremium 20000
            // it gives 30000 and 20000. A remainder of zero or less issues nothing.
            String premium = M.setlen(M.subnum(rd.get("amountTL"),oldPremium),9);
            System.out.println("newAmount : "+premium);
            String amountSend = "0";
            int count = 0;
            while(M.cmps(premium,"0") > 0) {
                payCode = "";
                System.out.println("premium : "+premium);
                if(M.cmps(premium,"30000") > 0) {
                    amountSend = "000030000";
                    premium = M.setlen(M.subnum(premium,amountSend),9);
                } else {
                    amountSend = premium;
                    premium = M.setlen(M.subnum(premium,amountSend),9);
                }
                // The first chunks reuse unpaid pay codes in the order found, resetting amount,
                // dates and status on the existing row instead of creating a new code.
                if(vNot.size() > 0 && count < vNot.size()) {
                    payCode = ((Record)vNot.get(count)).get("payCodeSend");
                    count++;
                    // The lookup includes the pay code, so the exact row is updated; if it is not
                    // found, the chunk falls through to a fresh pay code below.
                    if(dmcs.equal(rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2")+payCode)) {
                        dmcs.set("payCodePay","0000000000000000");
                        dmcs.set("totalPremium",rd.get("amountTL"));
                        dmcs.set("amountSend",amountSend);
                        dmcs.set("amountReceive","000000000");
                        dmcs.set("payDate","00000000");
                        // C when the case had no rows before, otherwise the status of the last
                        // existing row read.
                        dmcs.set("payStatus",vPay.size() == 0 ? "C" : payStatus);
                        dmcs.set("sendDate",sysDate);
                        dmcs.set("receiveDate","00000000");
                        dmcs.set("mobilePhone",rd.get("mobilePhone"));
                        dmcs.set("comment","");
                        dmcs.set("userID",userID);
                        if(dmcs.update()) {
                            vReturn.add(dmcs.copy().getBytes());
                        }
                        continue;
                    }
                }
                count++;
                // getPayCode draws the next daily sequence number for the channel, so each fresh
                // code consumes one sequence value even if the insert below fails.
                payCode = getPayCode(sysDate,rd.get("channelCode"));
                dmcs.set("channelCode",rd.get("channelCode"));
                dmcs.set("referenceNo1",rd.get("referenceNo1"));
                dmcs.set("referenceNo2",rd.get("referenceNo2"));
                dmcs.set("payCodeSend",payCode);
                dmcs.set("payCodePay","0000000000000000");
                dmcs.set("totalPremium",rd.get("amountTL"));
                dmcs.set("amountSend",amountSend);
                dmcs.set("amountReceive","000000000");
                dmcs.set("payDate","00000000");
                dmcs.set("payStatus",vPay.size() == 0 ? "C" : payStatus);
                dmcs.set("sendDate",sysDate);
                dmcs.set("receiveDate","00000000");
                dmcs.set("mobilePhone",rd.get("mobilePhone"));
                dmcs.set("comment","");
                dmcs.set("userID",userID);
                if(dmcs.insert()) {
                    vReturn.add(dmcs.copy().getBytes());
                }
            }
        }
        return vReturn;
    }

    /**
     * Approves one payment for a case; para is laid out as noted below. The new-case record is
     * updated first, and a failed update throws. For type 1 a recurring charge row is inserted,
     * for type 3 the bank-transfer rows are restamped, and for other types only the new-case
     * record changes. A missing case throws with its key.
     */
    void approvePayment(Object[] para,String userID) throws Exception {
        System.out.println("approveRecuring");
        Record rd = new Rdmnewcasepayment();
        rd.putBytes((byte[])para[0]);
        String channelCode = rd.get("channelCode");
        String ref1 = TextUtility.fillString(rd.get("referenceNo1"),8,false);
        String ref2 = TextUtility.fillString(rd.get("referenceNo2"),8,false);
        String key = channelCode+ref1+ref2;
        System.out.println("key : "+key);
        String payDate = (String)para[1];
        String payAmount = (String)para[2];
        String payStatus = (String)para[3];
        String[] detail = (String[])para[4];
        // detail = { Bank Code, fee,vat,ApproveCode }
        // para = {Record., payDate, payAmount, payStatus, detail };
        if(ncpay.equal(key)) {
            ncpay.set("amountTL",rd.get("amountTL"));
            ncpay.set("status",rd.get("status"));
            ncpay.set("statusDetail",rd.get("statusDetail"));
            if(!ncpay.update()) {
                throw new Exception(M.stou("update ข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite ไม่สำเร็จ Err : ")+ncpay.lastError());
            }
            if(ncpay.get("paymentType").compareTo("1") == 0) {
                // A recurring row already keyed by this case and approve code means this approval
                // was stored before; the exception message includes that row's pay date.
                if(recuring.equal(key+detail[3])) {
                    throw new Exception(M.stou("อนุมัติรายนี้แล้ว วันที่ "+DateInfo.formatDate(1,recuring.get("payDate"))));
                }
                // When the case status is C, earlier recurring rows are set to F before the new
                // approval row is added.
                if(ncpay.get("status").compareTo("C") == 0) {
                    boolean st = recuring.equalGreat(key);
                    System.out.println("approve D "+st);
                    while(st &&  recuring.get("channelCode").equals(ncpay.get("channelCode")) &&
                          recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                          recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                        System.out.println("status F");
                        recuring.set("payStatus","F");
                        recuring.update();
                        st = recuring.next();
                    }
                }
                recuring.set("channelCode",rd.get("channelCode"));
                recuring.set("referenceNo1",rd.get("referenceNo1"));
                recuring.set("referenceNo2",rd.get("referenceNo2"));
                recuring.set("creditNo",rd.get("creditNo"));
                recuring.set("expiryDate",rd.get("expiryDate"));
                recuring.set("holderFirstName",rd.get("holderFirstName"));
                recuring.set("holderLastName",rd.get("holderLastName"));
                recuring.set("amount",payAmount);
                recuring.set("feeAmount",detail[1]);
                recuring.set("vatAmount",detail[2]);
                recuring.set("bankCode",detail[0]);
                recuring.set("approveCode",detail[3]);
                recuring.set("payDate",payDate);
                recuring.set("payStatus",payStatus);
                recuring.set("sendDate",sysDate);
                recuring.set("receiveDate",sysDate);
                recuring.set("userID",userID);
                if(!recuring.insert()) {
                    throw new Exception(M.stou("insert ข้อมูลในแฟ้ม dmrecuringnewcase@cunderwrite ไม่สำเร็จ Err : ")+recuring.lastError());
                }
            } else if(ncpay.get("paymentType").compareTo("3") == 0) {
                // A transfer row keyed by this case plus detail[2] makes the approval refused.
                // Otherwise totalPremium and payStatus of every transfer row of the case are set
                // from the record's amountTL and payStatus.
                if(banktrans.equal(key+detail[2])) {
                    throw new Exception(M.stou("อนุมัติรายนี้แล้ว"));
                } else {
                    if(ncpay.get("status").compareTo("C") == 0) {
                        boolean st = banktrans.equalGreat(key);
                        while(st && banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
                              banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                              banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                            banktrans.set("totalPremium",rd.get("amountTL"));
                            banktrans.set("payStatus",payStatus);
                            banktrans.update();
                            st = banktrans.next();
                        }
                    }
                    boolean st = banktrans.equalGreat(key);
                    while(st && banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
                          banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                          banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                        banktrans.set("totalPremium",rd.get("amountTL"));
                        banktrans.set("payStatus",payStatus);
                        banktrans.update();
                        st = banktrans.next();
                    }
                }
            }
        } else {
            throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite key = "+key));
        }
    }

    /**
     * Returns {bookNo, detail1, detail2} of the first allowance entry of the case whose status is
     * Y, or null when there is none. insertDMAllow sets earlier entries to N before adding a Y
     * one, so this normally finds the latest request.
     */
    String[] searchAllowNewCase(String[] data) throws Exception {
        Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
        String channelCode = data[0];
        String ref1 = TextUtility.fillString(data[1],8,false);
        String ref2 = TextUtility.fillString(data[2],8,false);
        boolean st = dmallow.equalGreat(channelCode+ref1+ref2);
        // References are padded to 8 and compared without trimming, so stored values are expected
        // at that width.
        while(st && dmallow.get("channelCode").equals(channelCode) &&
              dmallow.get("referenceNo1").equals(ref1) &&
              dmallow.get("referenceNo2").equals(ref2)) {
            if(dmallow.get("status").compareTo("Y") == 0) {
                return new String[]{dmallow.get("bookNo"),dmallow.get("detail1"),dmallow.get("detail2")};
            }
            st = dmallow.next();
        }
        return null;
    }

    /**
     * Records the response to an allowance request. param is {channelCode, ref1, ref2, detail3,
     * detail4, approveDate, amountTL, statusDetail, bookNo}; the channel is padded to 3 and the
     * references to 8 to match stored widths. Both lookups use the same key, and a missing record
     * in either file throws. The new-case record is set to status A with the given statusDetail
     * and amountTL only if the allowance update succeeds.
     */
    void updateDMAllow(String[] param,String userID) throws Exception {
        System.out.println("updateDMAllow");
        String channelCode = TextUtility.fillString(param[0],3,false);
        String ref1 = TextUtility.fillString(param[1],8,false);
        String ref2 = TextUtility.fillString(param[2],8,false);
        String key = channelCode+ref1+ref2+param[8];
        System.out.println("key : "+key);
        String detail3 = param[3];
        String detail4 = param[4];
        String approveDate = param[5];
        String amountTL = param[6];
        String statusDetail = param[7];
        Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
        if(ncpay.equal(key)) {
            if(dmallow.equal(key)) {
                dmallow.set("receiveDate",sysDate);
                dmallow.set("approveDate",approveDate);
                dmallow.set("detail3",detail3);
                dmallow.set("detail4",detail4);
                dmallow.set("userID",userID);
                if(dmallow.update()) {
                    ncpay.set("status","A");
                    ncpay.set("statusDetail",statusDetail);
                    ncpay.set("amountTL",amountTL);
                    ncpay.update();
                }
            } else {
                throw new Exception(M.stou("ไม่พบข้อมูลการอนุโลม"));
            }
        } else {
            throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")+" dmnewcasepayment@cunderwrite");
        }
    }

    /**
     * Opens a new allowance request for a case; param is {channelCode, ref1, ref2, bookNo,
     * detail1, detail2}. A bookNo already stored for the case throws. Otherwise every earlier
     * entry of the case is set to N, and the new one is inserted with status Y, zero policy number
     * and dates, today as sendDate, and empty detail3 and detail4.
     */
    void insertDMAllow(String[] param,String userID) throws Exception {
        System.out.println("insertDMAllow");
        String channelCode = TextUtility.fillString(param[0],3,false);
        String ref1 = TextUtility.fillString(param[1],8,false);
        String ref2 = TextUtility.fillString(param[2],8,false);
        String bookNo = param[3];
        String detail1 = param[4];
        String detail2 = param[5];
        Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
        String key = channelCode+ref1+ref2+bookNo;
        System.out.println("key : "+key);
        if(ncpay.equal(key)) {
            if(dmallow.equal(key)) {
                throw new Exception(M.stou("ระบุเลขที่หนังสือซ้ำ"));
            }
            boolean st = dmallow.equalGreat(channelCode+ref1+ref2);
            while(st && dmallow.get("channelCode").equals(channelCode) &&
                   dmallow.get("referenceNo1").equals(ref1) &&
                   dmallow.get("referenceNo2").equals(ref2)) {
                dmallow.set("status","N");
                dmallow.update();
                st = dmallow.next();
            }
            dmallow.set("referenceNo1",ref1);
            dmallow.set("referenceNo2",ref2);
            dmallow.set("channelCode",channelCode);
            dmallow.set("policyNo","00000000");
            dmallow.set("bookNo",bookNo);
            dmallow.set("sendDate",sysDate);
            dmallow.set("receiveDate","00000000");
            dmallow.set("approveDate","00000000");
            dmallow.set("detail1",detail1);
            dmallow.set("detail2",detail2);
            dmallow.set("detail3","");
            dmallow.set("detail4","");
            dmallow.set("userID",userID);
            dmallow.set("status","Y");
            dmallow.insert();
        } else {
            throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")+" dmnewcasepayment@cunderwrite");
        }
    }

    /**
     * Stores a recurring-charge send batch; o is {vData, bankCode, vSend}. Each vData record
     * updates amountTL, status and statusDetail of its new case and throws if the case is missing.
     * Each vSend record prepares a pending charge in status C with zero payDate and receiveDate,
     * fees of 0.00, approve code 000000 and today as sendDate.
     */
    void saveRecuringOutput(Object[] o,String userID) throws Exception {
        System.out.println("saveRecuring");
        Vector vData = (Vector)o[0];
        String bankCode = (String)o[1];
        Vector vSend = (Vector)o[2];
        System.out.println("vData size : "+vData.size()+"  "+bankCode);
        System.out.println("vSend : "+vSend.size());
        for(int i = 0;i < vData.size();i++) {
            Record rd = new Rdmnewcasepayment();
            rd.putBytes((byte[])vData.get(i));
            String key = rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2");
            if(!ncpay.equal(key)) {
                throw new Exception("not eq ncpay");
            }
            ncpay.set("amountTL",rd.get("amountTL"));
            ncpay.set("status",rd.get("status"));
            ncpay.set("statusDetail",rd.get("statusDetail"));
            ncpay.update();
        }
        for(int i = 0;i < vSend.size();i++) {
            Record rd = new Rdmnewcasepayment();
            rd.putBytes((byte[])vSend.get(i));
            String key = rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2");
            // An existing row found by the case key is reset for resending only while it is still
            // in C; any other status throws, reporting the row's pay date.
            if(recuring.equal(key)) {
                if(recuring.get("payStatus").compareTo("C") != 0) {
                    throw new Exception(M.stou("พบข้อมูลการตัดเงินนี้แล้ว key : ")+key+M.stou("  สถานะ ")+recuring.get("status")+M.stou(" วันที่ชำระ : ")+DateInfo.formatDate(1,recuring.get("payDate")));
                }

                recuring.set("creditNo",rd.get("creditNo"));
                recuring.set("amount",rd.get("amountTL"));
                recuring.set("approveCode","000000");
                recuring.set("expiryDate",rd.get("expiryDate"));
                recuring.set("holderFirstName",rd.get("holderFirstName"));
                recuring.set("holderLastName",rd.get("holderLastName"));
                recuring.set("feeAmount","0.00");
                recuring.set("vatAmount","0.00");
                recuring.set("bankCode",bankCode);
                recuring.set("payDate","00000000");
                recuring.set("payStatus","C");
                recuring.set("sendDate",sysDate);
                recuring.set("receiveDate","00000000");
                recuring.update();
            } else {
                recuring.set("channelCode",rd.get("channelCode"));
                recuring.set("referenceNo1",rd.get("referenceNo1"));
                recuring.set("referenceNo2",rd.get("referenceNo2"));
                recuring.set("approveCode","000000");
                recuring.set("creditNo",rd.get("creditNo"));
                recuring.set("amount",rd.get("amountTL"));
                recuring.set("expiryDate",rd.get("expiryDate"));
                recuring.set("holderFirstName",rd.get("holderFirstName"));
                recuring.set("holderLastName",rd.get("holderLastName"));
                recuring.set("feeAmount","0.00");
                recuring.set("vatAmount","0.00");
                recuring.set("bankCode",bankCode);
                recuring.set("payDate","00000000");
                recuring.set("payStatus","C");
                recuring.set("sendDate",sysDate);
                recuring.set("receiveDate","00000000");
                recuring.set("userID",userID);
                recuring.insert();
            }
        }
    }

    /**
     * Lists the cases of one channel received on receiveDate with the given paymentType that still
     * need payment; param is {channelCode, receiveDate, paymentType}. Type 1 cases are dropped
     * when a recurring row already covers them, and type 3 cases when their first transfer row is
     * B or E. Type 2 cases are all kept.
     */
    Vector searchPayment(String[] param) throws Exception {
        Vector vReturn = new Vector();
        String channelCode = param[0];
        String receiveDate = param[1];
        String paymentType = param[2];
        System.out.println("searchPayment "+channelCode+" "+receiveDate+" "+paymentType);
        ncpay.start(1);
        boolean st = ncpay.equalGreat(receiveDate+channelCode);
        while(st && ncpay.get("receiveDate").compareTo(receiveDate) == 0 &&
              ncpay.get("channelCode").compareTo(channelCode) == 0) {
            String key = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
            System.out.println("key : "+key);
            if(paymentType.compareTo(ncpay.get("paymentType")) == 0) {
                if(paymentType.compareTo("1") == 0) {
                    boolean b = recuring.equalGreat(key);
                    String pay = "Y";
                    String oldPay = "000000000";
                    System.out.println("eqg recuring : "+b);
                    while(b && recuring.get("channelCode").equals(ncpay.get("channelCode")) &&
                          recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                          recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                        System.out.println("status : "+ncpay.get("status"));
                        // For a case in status C, only a B row whose amount is at least amountTL
                        // covers it: with amountTL 1000, a B row of 1000 drops the case and a B
                        // row of 800 does not.
                        if(ncpay.get("status").compareTo("C") == 0) {
                           System.out.println("status D");
                           if(recuring.get("payStatus").compareTo("B") == 0) {
                               System.out.println("status B "+M.cmps(ncpay.get("amountTL"),recuring.get("amount")));
                               if(M.cmps(ncpay.get("amountTL"),recuring.get("amount")) <= 0) {
                                   pay = "N";
                                   break;
                               }
                           }
                        } else {
                            // For other case statuses, any B or E row drops the case, as does a
                            // row with a sendDate but an all-zero receiveDate.
                            if(recuring.get("payStatus").compareTo("B") == 0 || recuring.get("payStatus").compareTo("E") == 0) {
                                pay = "N";
                                break;
                            }
                            if(!M.itis(recuring.get("sendDate"),'0') && M.itis(recuring.get("receiveDate"),'0')) {
                                pay = "N";
                                break;
                            }
                        }
                        b = recuring.next();
                    }
                    System.out.println("pay : "+pay);
                    // break only leaves the inner loop, so the outer cursor is advanced here
                    // before continue to skip the add below.
                    if(pay.compareTo("N") == 0) {
                        st = ncpay.next();
                        continue;
                    }

                } else if(paymentType.compareTo("3") == 0) {
                    boolean b = banktrans.equalGreat(key);
                    if(b && banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
                       banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                       banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                        if(ncpay.get("status").compareTo("C") == 0 ?
                           (banktrans.get("payStatus").compareTo("B") == 0 || banktrans.get("payStatus").compareTo("E") == 0) :
                           (banktrans.get("payStatus").compareTo("B") == 0 || banktrans.get("payStatus").compareTo("E") == 0)) {
                            st = ncpay.next();
                            continue;
                        }
                    }
                } else if(paymentType.compareTo("2") == 0) {
                }
                vReturn.add(ncpay.copy().getBytes());
            }
            st = ncpay.next();
        }
        return vReturn;
    }

    /**
     * Returns the new-case record for key followed by every ledger row of its payment type. key
     * must be channel code plus both references at their stored widths; an unknown key gives an
     * empty Vector.
     */
    Vector getRecord(String key) throws Exception {
        System.out.println("getRecord : "+key);
        Vector vData = new Vector();
        if(ncpay.equal(key)) {
            vData.add(ncpay.copy().getBytes());
            if(ncpay.get("paymentType").compareTo("1") == 0) {
                boolean st = recuring.equalGreat(key);
                while(st &&  recuring.get("channelCode").equals(ncpay.get("channelCode")) &&
                      recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                      recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                    vData.add(recuring.copy().getBytes());
                    st = recuring.next();
                }
            } else if(ncpay.get("paymentType").compareTo("2") == 0) {
                boolean st = dmcs.equalGreat(key);
                while(st && dmcs.get("channelCode").equals(ncpay.get("channelCode")) &&
                      dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                      dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                    vData.add(dmcs.copy().getBytes());
                    st = dmcs.next();
                }
            } else if(ncpay.get("paymentType").compareTo("3") == 0) {
                boolean st = banktrans.equalGreat(key);
                while(st && banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
                      banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                      banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                    System.out.println("add ");
                    vData.add(banktrans.copy().getBytes());
                    st = banktrans.next();
                }
            }
        }
        System.out.println("vData : "+vData.size());
        return vData;
    }

    /**
     * Daily counter-service payment file, opened in result() and read by insertPayment to check
     * each pay code's balance, status and approveDate.
     */
    Mrecord csdaily;
    /**
     * Imports new-case data from the temp file tempName, laid out with tfield and tlen, and
     * returns String[]{case, message} entries for writes that failed. Pass one copies
     * counter-service payments into an in-memory table keyed by case. Pass two creates or
     * refreshes each case once, recomputes its ledger status and, for counter-service cases,
     * settles the listed pay codes against csdaily. Pay-code problems are not returned as errors;
     * they are written as a remark on both the temp record and the new-case record.
     */
    public Vector insertPayment(String tempName,String userID) throws Exception {
        Mrecord cscheck = CFile.opens("dmcounterservice@cunderwrite");
        CFile.opens("dmnewcasepayment@cunderwrite");
        cscheck.start(2);
        Vector vErr = new Vector();
        System.out.println("insertPayment");
        Layout layout1 = new Layout();
        for(int i = 0;i < tfield.length;i++) {
            layout1.field(tfield[i],'T',tlen[i]);
        }
        Mrecord temp = Masic.opent(tempName,layout1);
        System.out.println("open temp "+temp.fileSize());
        Rdmnewcasepayment rtemp = new Rdmnewcasepayment();
        String[] field = rtemp.fieldName();
        String[] csfield = {"ref","payCode","payDate","amountPay","totalAmount"};
        int[] cslen = {19,17,8,9,9};
        // cspay holds one row per counter-service payment line, keyed by ref so all payments of a
        // case can be walked together; ref is 19 wide, 3 + 8 + 8 from the import widths.
        TempFile cspay = new TempFile(csfield,cslen);
        cspay.setNoOfKey(1);
        cspay.setKey(0,new String[]{"ref"});
        boolean st = temp.first();
        while(st) {
            // Only type 2 lines are collected; a case with several payment lines gets one cspay
            // row per line.
            if(temp.get("paymentType").compareTo("2") == 0) {
                cspay.newRecord();
                cspay.set("ref",temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"));
                cspay.set("payCode",temp.get("referenceNo"));
                cspay.set("payDate",temp.get("payDate"));
                cspay.set("amountPay",temp.get("amount"));
                cspay.set("totalAmount",temp.get("totalAmount"));
                cspay.add();
            }
            st = temp.next();
        }
        System.out.println("cspay size : "+cspay.fileSize());
        st = temp.first();
        Vector vCheck = new Vector();
        while(st) {
            // Lines with status 9, or a 9 anywhere in statusDetail, are skipped entirely.
            if(temp.get("status").compareTo("9") == 0 ||
               temp.get("statusDetail").indexOf("9") >= 0) {
                st = temp.next();
                continue;
            }
            // The padded case key, used for every lookup of this case in ncpay, the ledgers and
            // cspay.
            String key = temp.get("channelCode")+TextUtility.fillString(temp.get("referenceNo1"),8,false)+TextUtility.fillString(temp.get("referenceNo2"),8,false);
            // Only the first line of each case is processed here; the case's later lines still
            // count through the cspay rows built in pass one.
            if(vCheck.contains(key)) {
                st = temp.next();
                continue;
            }
            vCheck.add(key);
            System.out.println("key : "+key);
            // For an existing case, the personal, plan and payment fields are refreshed from the
            // import, receiveDate is reset to today and sendDate to zeros; appRefNo, remark and
            // the key fields keep their stored values.
            if(ncpay.equal(key)) {
                System.out.println("eq ncpay");
                    System.out.println("update ncpay");
                    ncpay.set("firstName",temp.get("firstName"));
                    ncpay.set("lastName",temp.get("lastName"));
                    ncpay.set("idNo",temp.get("idNo"));
                    ncpay.set("sex",temp.get("sex"));
                    ncpay.set("mode",temp.get("mode"));
                    ncpay.set("receiveDate",sysDate);
                    ncpay.set("sendDate","00000000");
                    ncpay.set("birthDate",temp.get("birthDate"));
                    ncpay.set("planCode",temp.get("planCode"));
                    ncpay.set("planType",temp.get("planType"));
                    ncpay.set("sum",temp.get("sum"));
                    ncpay.set("spouse",temp.get("spouse"));
                    ncpay.set("amountTL",temp.get("amountTL"));
                    ncpay.set("amountOS",temp.get("amountOS"));
                    ncpay.set("status",temp.get("status"));
                    ncpay.set("statusDetail",temp.get("statusDetail"));
                    ncpay.set("paymentType",temp.get("paymentType"));
                    ncpay.set("periodOfPayment",temp.get("periodOfPayment"));
                    ncpay.set("occupationClass",temp.get("occupationClass"));
                    ncpay.set("birthDateGuardian",temp.get("birthDateGuardian"));
                    ncpay.set("idNoGuardian",temp.get("idNoGuardian"));
                    ncpay.set("firstNameGuardian",temp.get("firstNameGuardian"));
                    ncpay.set("lastNameGuardian",temp.get("lastNameGuardian"));
                    ncpay.set("sexGuardian",temp.get("sexGuardian"));
                    ncpay.set("inBound",temp.get("inBound"));
                    ncpay.set("follow",temp.get("follow"));
                    ncpay.set("userID",userID);
                    ncpay.set("creditNo",temp.get("creditNo"));
                    ncpay.set("holderFirstName",temp.get("holderFirstName"));
                    ncpay.set("holderLastName",temp.get("holderLastName"));
                    ncpay.set("expiryDate",temp.get("expiryDate"));
                    ncpay.set("mobilePhone",temp.get("mobilePhone"));
                    ncpay.set("idNoAgent",temp.get("idNoAgent"));
                    if(!ncpay.update()) {
                        vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmnewcasepayment")});
                    }
                    // recalculate payStatus
                    String amountTL = getPremiumTL(temp.copy());
                    System.out.println("amountTL : "+amountTL);
                    // oldPay sums the earlier receipts in the case's own ledger. getPayStatus
                    // compares them with the premium from getPremiumTL: equal gives B, premium
                    // above receipts D, and below E. A premium of 6000 with 4000 received gives D.
                    String oldPay = getOldPay(temp.get("channelCode"),temp.get("referenceNo1"),temp.get("referenceNo2"),temp.get("paymentType"));
                    System.out.println("oldPay : "+oldPay);
                    String payStatus = getPayStatus(amountTL,oldPay);
                    System.out.println("new payStatus : "+payStatus);
                    // For type 1, every recurring row of the case takes the recomputed status.
                    if(temp.get("paymentType").compareTo("1") == 0) {
                        boolean b = recuring.equalGreat(key);
                        while(b && recuring.get("channelCode").equals(ncpay.get("channelCode")) &&
                              recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                              recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                            recuring.set("payStatus",payStatus);
                            if(!recuring.update()) {
                                vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmrecuringnewcase")});
                            }
                            b = recuring.next();
                        }
                    } else if(temp.get("paymentType").compareTo("3") == 0) {
                        String bankCode = "";
                        String branchName = "";
                        // The bank is looked up by the imported referenceNo; when none is found,
                        // bankCode stays empty and no transfer row is added in this branch.
                        if(dmbank.equal(temp.get("referenceNo"))) {
                            bankCode = dmbank.get("bankCode");
                            branchName = dmbank.get("branch");
                        }
                        banktrans.start(1);
                        System.out.println("bankCode : "+bankCode+" "+banktrans.equal(temp.get("channelCode")+temp.get("payDate")+bankCode));
                        // Index 1 is keyed by channel, payDate and bankCode; a transfer row is
                        // added only when none exists yet for that combination.
                        if(bankCode.trim().length() > 0 && !banktrans.equal(temp.get("channelCode")+temp.get("payDate")+bankCode)) {
                            banktrans.set("channelCode",temp.get("channelCode"));
                            banktrans.set("referenceNo1",temp.get("referenceNo1"));
                            banktrans.set("referenceNo2",temp.get("referenceNo2"));
                            banktrans.set("accountNo",temp.get("referenceNo"));
                            banktrans.set("bankCode",bankCode);
                            banktrans.set("refNo","");
                            banktrans.set("branchName",branchName);
                            banktrans.set("totalPremium",temp.get("amountTL"));
                            banktrans.set("amountReceive",temp.get("amount"));
                            banktrans.set("payStatus","C");
                            banktrans.set("payDate",temp.get("payDate"));
                            banktrans.set("userID",userID);
                            banktrans.set("sysDate",sysDate);
                            if(!banktrans.insert()) {
                                vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert dmtransferbanknewcase")});
                            }
                        }
                        // Back to index 0 to walk the case's transfer rows and apply the
                        // recomputed premium and status.
                        banktrans.start(0);
                        boolean b = banktrans.equalGreat(key);
                        while(b && banktrans.get("channelCode").equals(ncpay.get("channelCode")) &&
                              banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                              banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                            banktrans.set("totalPremium",amountTL);
                            banktrans.set("payStatus",payStatus);
                            if(!banktrans.update()) {
                                vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmrecuringnewcase")});
                            }
                            b = banktrans.next();
                        }
                    } else if(temp.get("paymentType").compareTo("2") == 0) {
                        System.out.println("update cs oldAmount : "+oldPay);
                        boolean b = dmcs.equalGreat(key);
                        while(b && dmcs.get("channelCode").equals(ncpay.get("channelCode")) &&
                              dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
                              dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
                            System.out.println("update cs");
                            // Rows with neither a sent pay code nor a receipt are deleted; the
                            // rest take the recomputed premium and status before the pay codes are
                            // checked.
                            if(M.itis(dmcs.get("payCodeSend"),'0') &&
                               M.itis(dmcs.get("amountReceive"),'0')) {
                                dmcs.delete();
                            } else {
                                dmcs.set("totalPremium",amountTL);
                                dmcs.set("payStatus",payStatus);
                                dmcs.update();
                            }
                            b = dmcs.next();
                        }
                        boolean check = true;
                        // amountPay starts from oldPay, so receipts already on file count toward
                        // the premium.
                        String amountPay = oldPay;
                        Vector vPay = new Vector();
                        // The cspay rows of the case are read in key order; equal positions on the
                        // first, and the loop stops when ref changes.
                        b = cspay.equal(key);
                        while(b && cspay.get("ref").equals(key)) {
                            System.out.println("ref : "+cspay.get("ref"));
                            // Each pay code must pass four checks in order: a csdaily entry exists
                            // for payDate, channel and pay code; the entry does not fail the
                            // status Y and balance test; its balance covers the amount; and its
                            // approveDate is zero or not before today. The first failure writes a
                            // remark, sets check false and stops the walk, so later pay codes go
                            // unchecked.
                            if(!csdaily.equal(cspay.get("payDate")+temp.get("channelCode")+cspay.get("payCode"))) {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            System.out.println("eq csdaily");
                            if(csdaily.get("status").compareTo("Y") == 0 && csdaily.get("balance").compareTo("0") <= 0) {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            if(M.cmps(cspay.get("amountPay"),csdaily.get("balance")) > 0) {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            // An entry approved on an earlier day is refused; one approved today
                            // or not yet approved is accepted and its amount added.
                            if(M.itis(csdaily.get("approveDate"),'0') || csdaily.get("approveDate").compareTo(sysDate) >= 0) {
                                amountPay = M.addnum(amountPay,cspay.get("amountPay"));
                                System.out.println("addVpay : "+cspay.get("payCode"));
                                vPay.add(cspay.tempRecord());
                            } else {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            b = cspay.next();
                        }
                        System.out.println("check : "+check+"  amountPay : "+amountPay);
                        if(check) {
                            payStatus = "B";
                            System.out.println("vPay "+vPay.size());
                            // When every check passes, the total is compared with the imported
                            // amountTL: equal gives B, more gives E, and less writes only the
                            // remarks. With amountTL 6000 and oldPay 2000, a new payment of 4000
                            // gives B and one of 5000 gives E.
                            if(M.cmps(amountPay,temp.get("amountTL")) >= 0) {
                                payStatus = "B";
                                if(M.cmps(amountPay,temp.get("amountTL")) > 0) {
                                    payStatus = "E";
                                }
                                System.out.println("payStatus : "+payStatus);
                                for(int i = 0;i < vPay.size();i++) {
                                    Record rc = (Record)vPay.get(i);
                                    System.out.println("55 payCodePay : "+rc.get("payCode"));
                                    // Each accepted pay code draws its amount from the csdaily
                                    // balance and is marked Y with today's approveDate. Its dmcs
                                    // row is then updated or, if the case has no row for that
                                    // code, inserted.
                                    if(csdaily.equal(rc.get("payDate")+temp.get("channelCode")+rc.get("payCode"))) {
                                        csdaily.set("balance",M.subnum(csdaily.get("balance"),rc.get("amountPay")));
                                        csdaily.set("status","Y");
                                        csdaily.set("approveDate",sysDate);
                                        csdaily.update();
                                        System.out.println("update csdaily");
                                    }
                                    if(dmcs.equal(key+rc.get("payCode"))) {
                                        System.out.println("bf cs "+dmcs.get("referenceNo2")+" "+dmcs.get("payCodePay"));
                                        dmcs.set("payCodePay",rc.get("payCode"));
                                        dmcs.set("totalPremium",ncpay.get("amountTL"));
                                        dmcs.set("amountReceive",rc.get("amountPay"));
                                        dmcs.set("payDate",rc.get("payDate"));
                                        dmcs.set("payStatus",payStatus );
                                        dmcs.set("receiveDate",sysDate);
                                        dmcs.set("mobilePhone",ncpay.get("mobilePhone"));
                                        dmcs.set("comment","");
                                        dmcs.set("userID",userID);
                                        System.out.println("update cs : "+dmcs.update());
                                        System.out.println("af cs "+dmcs.get("referenceNo2")+" "+dmcs.get("payCodePay"));
                                    } else {
                                        System.out.println("insert cs "+rc.get("payCode"));
                                        dmcs.set("channelCode",ncpay.get("channelCode"));
                                        dmcs.set("referenceNo1",ncpay.get("referenceNo1"));
                                        dmcs.set("referenceNo2",ncpay.get("referenceNo2"));
                                        dmcs.set("payCodeSend",rc.get("payCode"));
                                        dmcs.set("payCodePay",rc.get("payCode"));
                                        dmcs.set("totalPremium",ncpay.get("amountTL"));
                                        dmcs.set("amountSend",rc.get("totalAmount"));
                                        dmcs.set("amountReceive",rc.get("amountPay"));
                                        dmcs.set("payDate",rc.get("payDate"));
                                        dmcs.set("payStatus",payStatus );
                                        dmcs.set("sendDate",temp.get("sendDate"));
                                        dmcs.set("receiveDate",sysDate);
                                        dmcs.set("mobilePhone",ncpay.get("mobilePhone"));
                                        dmcs.set("comment","");
                                        dmcs.set("userID",userID);
                                        System.out.println("insert cs : "+dmcs.insert());
                                    }
                                    ncpay.set("remark","");
                                    ncpay.update();
                                }
                            } else {
                                ncpay.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
                                temp.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
                                temp.update();
                                ncpay.update();
                            }
                        }
                    }
            } else {
                // For a new case, a record is inserted from the import with today as receiveDate,
                // zero sendDate and an empty remark. A failed insert is reported in vErr, and no
                // ledger rows are written for that case.
                System.out.println("new Record");
                ncpay.set("channelCode",temp.get("channelCode"));
                ncpay.set("referenceNo1",temp.get("referenceNo1"));
                ncpay.set("referenceNo2",temp.get("referenceNo2"));
                ncpay.set("firstName",temp.get("firstName"));
                ncpay.set("lastName",temp.get("lastName"));
                ncpay.set("idNo",temp.get("idNo"));
                ncpay.set("sex",temp.get("sex"));
                ncpay.set("mode",temp.get("mode"));
                ncpay.set("receiveDate",sysDate);
                ncpay.set("sendDate","00000000");
                ncpay.set("birthDate",temp.get("birthDate"));
                ncpay.set("planCode",temp.get("planCode"));
                ncpay.set("planType",temp.get("planType"));
                ncpay.set("sum",temp.get("sum"));
                ncpay.set("spouse",temp.get("spouse"));
                ncpay.set("amountTL",temp.get("amountTL"));
                ncpay.set("amountOS",temp.get("amountOS"));
                ncpay.set("status",temp.get("status"));
                ncpay.set("statusDetail",temp.get("statusDetail"));
                ncpay.set("paymentType",temp.get("paymentType"));
                ncpay.set("periodOfPayment",temp.get("periodOfPayment"));
                ncpay.set("occupationClass",temp.get("occupationClass"));
                ncpay.set("birthDateGuardian",temp.get("birthDateGuardian"));
                ncpay.set("idNoGuardian",temp.get("idNoGuardian"));
                ncpay.set("firstNameGuardian",temp.get("firstNameGuardian"));
                ncpay.set("lastNameGuardian",temp.get("lastNameGuardian"));
                ncpay.set("sexGuardian",temp.get("sexGuardian"));
                ncpay.set("appRefNo",temp.get("appRefNo"));
                ncpay.set("inBound",temp.get("inBound"));
                ncpay.set("follow",temp.get("follow"));
                ncpay.set("remark","");
                ncpay.set("userID",userID);
                ncpay.set("creditNo",temp.get("creditNo"));
                ncpay.set("holderFirstName",temp.get("holderFirstName"));
                ncpay.set("holderLastName",temp.get("holderLastName"));
                ncpay.set("expiryDate",temp.get("expiryDate"));
                ncpay.set("mobilePhone",temp.get("mobilePhone"));
                ncpay.set("idNoAgent",temp.get("idNoAgent"));
                if(!ncpay.insert()) {
                    vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert newcasepayment")});
                } else {
                    System.out.println("insert ncpay");
                    // Runs the same pay-code checks as for an existing case, but receipts start
                    // from "0" because a new case has none on file, and every accepted pay code is
                    // inserted as a new dmcs row.
                    if(temp.get("paymentType").compareTo("2") == 0) {
                        boolean check = true;
                        String amountPay = "0";
                        Vector vPay = new Vector();
                        boolean b = cspay.equal(key);
                        while(b && cspay.get("ref").trim().equals(key.trim())) {
                            System.out.println("ref : "+cspay.get("ref"));
                            if(!csdaily.equal(cspay.get("payDate")+temp.get("channelCode")+cspay.get("payCode"))) {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            if(csdaily.get("status").compareTo("Y") == 0 && csdaily.get("balance").compareTo("0") <= 0) {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            if(M.cmps(cspay.get("amountPay"),csdaily.get("balance")) > 0) {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            if(M.itis(csdaily.get("approveDate"),'0') || csdaily.get("approveDate").compareTo(sysDate) >= 0) {
                                amountPay = M.addnum(amountPay,cspay.get("amountPay"));
                                vPay.add(cspay.tempRecord());
                            } else {
                                check = false;
                                ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
                                temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
                                temp.update();
                                ncpay.update();
                                break;
                            }
                            b = cspay.next();
                        }
                        System.out.println("check : "+check+"  amountPay : "+amountPay);
                        String payStatus = "B";
                        if(check) {
                            if(M.cmps(amountPay,temp.get("amountTL")) >= 0) {
                                payStatus = "B";
                                if(M.cmps(amountPay,temp.get("amountTL")) > 0) {
                                    payStatus = "E";
                                }
                                System.out.println("payStatus : "+payStatus);
                                for(int i = 0;i < vPay.size();i++) {
                                    Record rc = (Record)vPay.get(i);
                                    if(csdaily.equal(rc.get("payDate")+temp.get("channelCode")+rc.get("payCode"))) {
                                        csdaily.set("balance",M.subnum(csdaily.get("balance"),rc.get("amountPay")));
                                        csdaily.set("status","Y");
                                        csdaily.set("approveDate",sysDate);
                                        csdaily.update();
                                        System.out.println("update csdaily");
                                    }
                                    dmcs.set("channelCode",ncpay.get("channelCode"));
                                    dmcs.set("referenceNo1",ncpay.get("referenceNo1"));
                                    dmcs.set("referenceNo2",ncpay.get("referenceNo2"));
                                    dmcs.set("payCodeSend",rc.get("payCode"));
                                    dmcs.set("payCodePay",rc.get("payCode"));
                                    dmcs.set("totalPremium",ncpay.get("amountTL"));
                                    dmcs.set("amountSend",rc.get("totalAmount"));
                                    dmcs.set("amountReceive",rc.get("amountPay"));
                                    dmcs.set("payDate",rc.get("payDate"));
                                    dmcs.set("payStatus",payStatus);
                                    dmcs.set("sendDate",temp.get("sendDate"));
                                    dmcs.set("receiveDate",sysDate);
                                    dmcs.set("mobilePhone",ncpay.get("mobilePhone"));
                                    dmcs.set("comment","");
                                    dmcs.set("userID",userID);
                                    dmcs.insert();
                                    System.out.println("insert cs");
                                }
                            } else {
                                ncpay.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
                                temp.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
                                temp.update();
                                ncpay.update();
                            }
                        }
                    } else if(temp.get("paymentType").compareTo("3") == 0) {
                        // A transfer row in status C is inserted for every new type 3 case, with
                        // an empty bankCode and branchName when the bank lookup fails.
                        String bankCode = "";
                        String branchName = "";
                        if(dmbank.equal(temp.get("referenceNo"))) {
                            bankCode = dmbank.get("bankCode");
                            branchName = dmbank.get("branch");
                        }
                        banktrans.set("channelCode",temp.get("channelCode"));
                        banktrans.set("referenceNo1",temp.get("referenceNo1"));
                        banktrans.set("referenceNo2",temp.get("referenceNo2"));
                        banktrans.set("accountNo",temp.get("referenceNo"));
                        banktrans.set("bankCode",bankCode);
                        banktrans.set("refNo","");
                        banktrans.set("branchName",branchName);
                        banktrans.set("totalPremium",temp.get("amountTL"));
                        banktrans.set("amountReceive",temp.get("amount"));
                        banktrans.set("payStatus","C");
                        banktrans.set("payDate",temp.get("payDate"));
                        banktrans.set("userID",userID);
                        banktrans.set("sysDate",sysDate);
                        if(!banktrans.insert()) {
                            vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert dmtransferbanknewcase")});
                        }
                    }
                }
            }
            st = temp.next();
        }
        return vErr;
    }
    /**
     * Builds a counter-service pay code from five fixed digits, characters 5 to 8 and then 3 to 4
     * of sysDate, the three-digit daily sequence, one channel digit ("1" for 905, "2" for 919, "3"
     * otherwise) and a two-digit check value. The two empty strings in buffer add nothing, so 15
     * digits come before the check value and all 15 are weighted.
     */
    String getPayCode(String sysDate,String channel) {
        String idx = getSeq(sysDate,channel);
        String outs = "3";
        if(channel.compareTo("905") == 0) {
            outs = "1";
        } else if(channel.compareTo("919") == 0) {
            outs = "2";
        }
        String[] buffer = {"1","0","7","0","3",sysDate.substring(4,5),sysDate.substring(5,6),
                           sysDate.substring(6,7),sysDate.substring(7,8),sysDate.substring(2,3),
                           sysDate.substring(3,4),idx.substring(0,1),idx.substring(1,2),
                           idx.substring(2),outs,"",""};
        // Weights 7, 5 and 3 repeat across the 15 digits; M.multiply with 0 decimals gives whole
        // products.
        String[] chk = {M.multiply(buffer[0],"7",0),M.multiply(buffer[1],"5",0),
                        M.multiply(buffer[2],"3",0),M.multiply(buffer[3],"7",0),
                        M.multiply(buffer[4],"5",0),M.multiply(buffer[5],"3",0),
                        M.multiply(buffer[6],"7",0),M.multiply(buffer[7],"5",0),
                        M.multiply(buffer[8],"3",0),M.multiply(buffer[9],"7",0),
                        M.multiply(buffer[10],"5",0),M.multiply(buffer[11],"3",0),
                        M.multiply(buffer[12],"7",0),M.multiply(buffer[13],"5",0),
                        M.multiply(buffer[14],"3",0)};
        String chkDigit = "";
        for(int i = 0;i < chk.length;i++) {
            chkDigit = M.addnum(chkDigit,chk[i]);
        }
        // The check value is (weighted sum mod 10) × 7 + 11, padded to two characters: a weighted
        // sum of 123 gives 3, then 21, then 32. The range is 11 to 74, so it always fills two
        // digits.
        chkDigit = M.itoc(M.ctoi(chkDigit) % 10);
        chkDigit = M.multiply(chkDigit,"7",0);
        chkDigit = M.addnum(chkDigit,"11",0);
        String payCode = "";
        for(int i = 0;i < buffer.length;i++) {
            payCode += buffer[i];
        }
        payCode += M.setlen(chkDigit,2);
        return payCode;
    }

    /**
     * Returns the next three-character sequence number for a pay code, counted per sysDate and
     * channel in the paycodeseq file. The first call for a day and channel inserts a record and
     * returns "001"; each later call increments the stored seqNo, writes it back and returns the
     * stored value.
     */
    String getSeq(String sysDate,String channel) {
        if(csseq.equal(sysDate+channel)) {
            csseq.set("seqNo",M.setlen(M.inc(csseq.get("seqNo")),3));
            csseq.update();
            return csseq.get("seqNo");
        }
        csseq.set("sysDate",sysDate);
        csseq.set("outsource",channel);
        csseq.set("seqNo","002");
        csseq.insert();
        return "001";
    }

    /**
     * Annualized premium for the statistics. The modal premium comes from DMUtility.getPremium,
     * with plan type 2 chosen when sum is at least "030000" by M.cmps. It is multiplied by 12 for
     * mode 0, 2 for mode 2 and 3 for mode 4, and left unchanged for other modes, so a mode 0
     * premium of 500 becomes 6000. A null premium returns "0".
     */
    String getPremiumYear(Record rd) throws Exception {
        System.out.println("getPremiumYear");
        boolean spouse = rd.get("spouse").compareTo("Y") == 0;
        String age = Insure.getAge(rd.get("birthDate"),sysDate);
        String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"),sysDate);
        String typeOfPlan = "1";
        if(M.cmps(rd.get("sum"),"030000") >= 0) {
            typeOfPlan = "2";
        }
        String premium = DMUtility.getPremium(rd.get("planCode"),rd.get("planType"),typeOfPlan,rd.get("mode"),spouse,rd.get("sex" ),age,rd.get("sum"),rd.get("occupationClass"),ageGuardian,rd.get("sexGuardian"));
        System.out.println("premium : "+premium+"  mode : "+rd.get("mode"));
        if(premium == null) {
            return "0";
        }
        if(rd.get("mode").compareTo("0") == 0) {
            premium = M.multiply(premium,"12",0);
        } else if(rd.get("mode").compareTo("2") == 0) {
            premium = M.multiply(premium,"2",0);
        } else if(rd.get("mode").compareTo("4") == 0) {
            premium = M.multiply(premium,"3",0);
        }
        System.out.println("premiumY : "+premium);
        return M.setlen(premium,9);
    }

    /**
     * Total premium due for the case: the modal premium multiplied by periodOfPayment, so 500 over
     * 12 payments gives 6000, padded to width 9. Ages are computed against today's date, so the
     * same record can price differently on another day. A null premium returns "0".
     */
    String getPremiumTL(Record rd) throws Exception {
        boolean spouse = rd.get("spouse").compareTo("Y") == 0;
        String age = Insure.getAge(rd.get("birthDate"),sysDate);
        String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"),sysDate);
        String typeOfPlan = "1";
        if(M.cmps(rd.get("sum"),"030000") >= 0) {
            typeOfPlan = "2";
        }
        String premium = DMUtility.getPremium(rd.get("planCode"),rd.get("planType"),typeOfPlan,rd.get("mode"),spouse,rd.get("sex" ),age,rd.get("sum"),rd.get("occupationClass"),ageGuardian,rd.get("sexGuardian"));
        if(premium == null) {
            return "0";
        }
        premium = M.multiply(premium,rd.get("periodOfPayment"),0);
        return M.setlen(premium,9);
    }

    /**
     * Compares the premium due with the amount received: equal gives B, due above received gives
     * D, and due below received gives E, so 1000 due with 800 received gives D.
     */
    String getPayStatus(String amount,String payAmount) {
        String payStatus = "A";
        if(M.cmps(amount,payAmount) == 0) {
            payStatus = "B";
        } else if(M.cmps(amount,payAmount) > 0) {
            payStatus = "D";
        } else if(M.cmps(amount,payAmount) < 0) {
            payStatus = "E";
        }
        return payStatus;
    }

    /**
     * Sums what a case has already received in its own ledger. Type 1 adds the amount of recurring
     * rows in B, D or E, type 2 the amountReceive of counter-service rows with a non-zero
     * receiveDate, and type 3 the amountReceive of every transfer row. Other types return "0". Two
     * counter-service rows received at 3000 and 1000, plus one not yet received, give 4000.
     */
    String getOldPay(String channelCode,String ref1,String ref2,String paymentType) throws Exception {
        ref1 = TextUtility.fillString(ref1,8,false);
        ref2 = TextUtility.fillString(ref2,8,false);
        String key = channelCode+ref1+ref2;
        String old = "0";
        if(paymentType.compareTo("1") == 0) {
            boolean st = recuring.equalGreat(key);
            while(st && recuring.get("channelCode").equals(channelCode) &&
                  recuring.get("referenceNo1").equals(ref1) &&
                  recuring.get("referenceNo2").equals(ref2)) {
                if("BDE".indexOf(recuring.get("payStatus")) >= 0) {
                    old = M.addnum(old,recuring.get("amount"));
                }
                st = recuring.next();
            }
        } else if(paymentType.compareTo("2") == 0) {
            boolean st = dmcs.equalGreat(key);
            while(st && dmcs.get("channelCode").equals(channelCode) &&
                  dmcs.get("referenceNo1").equals(ref1) &&
                  dmcs.get("referenceNo2").equals(ref2)) {
                if(!M.itis(dmcs.get("receiveDate"),'0')) {
                    old = M.addnum(old,dmcs.get("amountReceive"));
                }
                st = dmcs.next();
            }
        }
        if(paymentType.compareTo("3") == 0) {
            boolean st = banktrans.equalGreat(key);
            while(st && banktrans.get("channelCode").equals(channelCode) &&
                  banktrans.get("referenceNo1").equals(ref1) &&
                  banktrans.get("referenceNo2").equals(ref2)) {
                old = M.addnum(old,banktrans.get("amountReceive"));
                st = banktrans.next();
            }
        }
        return old;
    }
}
