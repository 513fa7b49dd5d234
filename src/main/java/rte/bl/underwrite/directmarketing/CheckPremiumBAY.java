/*
 * Totals one month's paid premiums from the ordinary and individual receipt-control files,
 * including the yearly ones, keeping only receipts whose recurring record was also paid in that
 * month. The constructor opens the files, builds two temp files and calls startSearch four times.
 * Each call writes one temp row per qualifying receipt and folds it into temp2, which holds one
 * row per pay date and type. The constructor then walks temp to print running per-date subtotals
 * per type, and finally lists temp2. allPrem and allRecur are totals shared by every startSearch
 * call.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

public class CheckPremiumBAY {
    Mrecord dmrpp;
    Mrecord omast;
    Mrecord imast;
    Mrecord taxin;
    Mrecord papay;
    Mrecord recur;
    Mrecord recuri;
    Mrecord orc;

    Mrecord dmmast;
    Mrecord orctrl;
    Mrecord orcyear;
    Mrecord irctrl;
    Mrecord ircyear;

    TempMasicFile temp;
    /**
     * Column names and widths are matched by position, so payDate gets 8 characters and type gets
     * 1; both arrays must keep the same length and order.
     */
    String tfield[] =  {"payDate","policyNo","payPeriod","sum",
                        "firstPremium","otherPremium","interestPremium","type"};
    int tlen[] = {8,8,6,9,9,9,5,1};

    TempMasicFile temp2;
    /**
     * Summary columns are 12 wide while temp's premium columns are 9 wide, so values copied from
     * temp pass through M.setlen(..., 12) before they are stored.
     */
    String tfield2[] = {"payDate","policyType","firstPremium","nextPremium"};
    int tlen2[] = {8,1,12,12};
    /**
     * allPrem gains every matching receipt of the first scan in startSearch; allRecur gains only
     * those whose recurring record was paid in the month. Receipts from the PA scan reach neither
     * total.
     */
    String allPrem = "000000000000";
    String allRecur = "000000000000";

    /**
     * yyyymm needs at least four characters, because its first four pick the yearly control files;
     * the whole value is compared with the first six characters of each pay date.
     */
    CheckPremiumBAY(String yyyymm){


        try{
            dmrpp = CFile.opens("dmrppayment@cunderwrite");
            omast = CFile.opens("ordmast@mstpolicy");
            imast = CFile.opens("indmast@mstpolicy");
            taxin = CFile.opens("taxinterest@cunderwrite");
            papay = CFile.opens("papayment@cunderwrite");
            recur = CFile.opens("dmrecuring@cunderwrite");
            recuri = CFile.opens("dmrecuringind@cunderwrite");
            dmmast = CFile.opens("dmmaster@cunderwrite");
            imast = CFile.opens("indmast@mstpolicy");
            irctrl = CFile.opens("irctrl@receipt");
            orctrl = CFile.opens("orctrl@receipt");

            // The four-character year prefix of yyyymm is appended to the base file name, so the
            // same month is also searched in that year's control files.
            ircyear = CFile.opens("irctrl"+yyyymm.substring(0,4)+"@receipt");
            orcyear = CFile.opens("orctrl"+yyyymm.substring(0,4)+"@receipt");

            dmrpp.start(3);
            papay.start(3);
            omast.start(0);
            taxin.start(1);

            temp = new TempMasicFile("dmapp",tfield,tlen);
            // The grouping loop below compares each payDate with the previous one, so it depends
            // on this key keeping the rows of one pay date together.
            temp.keyField(true,true,new String[]{"payDate","type"});
            temp.buildTemp();

            temp2 = new TempMasicFile("dmapp",tfield2,tlen2);
            // Keying on payDate then policyType lets startSearch find an existing summary row with
            // equal(payDate + policyType).
            temp2.keyField(true,true,new String[]{"payDate","policyType"});
            temp2.buildTemp();

            System.out.println(" can build Temp in startSearch ");

            // The ordinary files are searched before the individual ones, and each is searched in
            // both the current and the yearly control file. The PA scan inside startSearch runs on
            // every call and tags its rows "P".
            startSearch("O",yyyymm,orctrl,recur,omast);
            startSearch("O",yyyymm,orcyear,recur,omast);
            startSearch("I",yyyymm,irctrl,recuri,imast);
            startSearch("I",yyyymm,ircyear,recuri,imast);

            // Per-type accumulators for the current pay date. payDate starts as all zeros, so the
            // first row always counts as a new date.
            String payDate = "00000000";
            String pType = "0";
            String iFirstPrem = "000000000000";
            String iNextPrem = "000000000000";
            String oFirstPrem = "000000000000";
            String oNextPrem = "000000000000";
            String pFirstPrem = "000000000000";
            String pNextPrem = "000000000000";

            System.out.println("allPremium:"+allPrem+"  allRecur:"+allRecur);
            boolean st = temp.first();
            while(st){
                // On a new date, the previous date's subtotals are printed and this row's type
                // restarts from this row's values. On the very first row, the printed line shows
                // the initial zeros.
                if(payDate.compareTo(temp.get("payDate"))!= 0){
                    System.out.println(payDate+" I:"+iFirstPrem+"  "+iNextPrem
                                                + "  O:"+oFirstPrem+"  "+oNextPrem
                                                + " P:"+pFirstPrem+"  "+pNextPrem);
                    if(temp.get("type").charAt(0)=='I'){
                        iFirstPrem  = temp.get("firstPremium");
                        iNextPrem   = temp.get("otherPremium");
                    }else if(temp.get("type").charAt(0)=='O'){
                        oFirstPrem  = temp.get("firstPremium");
                        oNextPrem   = temp.get("otherPremium");
                    }else{
                        pFirstPrem  = temp.get("firstPremium");
                        pNextPrem   = temp.get("otherPremium");
                    }
                    payDate     = temp.get("payDate");
                }else{
                   // Same date as the previous row, so this row's premiums are combined into its
                   // type's subtotals through M.addnum.
                   if(temp.get("type").charAt(0)=='I'){
                        iFirstPrem  = M.addnum(iFirstPrem,temp.get("firstPremium"));
                        iNextPrem   = M.addnum(iNextPrem,temp.get("otherPremium"));
                   }else if(temp.get("type").charAt(0)=='O'){
                        oFirstPrem  = M.addnum(oFirstPrem,temp.get("firstPremium"));
                        oNextPrem   = M.addnum(oNextPrem,temp.get("otherPremium"));
                   }else{
                        pFirstPrem  = M.addnum(pFirstPrem,temp.get("firstPremium"));
                        pNextPrem   = M.addnum(pNextPrem,temp.get("otherPremium"));
                   }
                }
                    System.out.println("XXX "+temp.get("payDate")+" "+temp.get("policyNo")+" "+temp.get("firstPremium")+" "+temp.get("otherPremium"));
                st = temp.next();
            }

           // temp2 already holds the per-date, per-type totals built inside startSearch, so it is
           // only printed here.
           st = temp2.first();
            while(st){
                System.out.println(temp2.get("payDate")+"  "+temp2.get("policyType")+":"+temp2.get("firstPremium")+"  "+temp2.get("nextPremium"));
                st = temp2.next();
            }
        }catch(Exception e){
            // Any failure prints its message and returns before temp.close() is reached.
            System.out.println(e.getMessage());
            return;
        }
        temp.close();
    }
    /**
     * Runs two scans over rctrl. A receipt qualifies when it is paid ('P'), falls in yyyymm, has
     * its policy in mast, and has a recur entry keyed policyNo + payPeriod that was also paid in
     * that month. Each qualifying receipt gets a temp row and is added to temp2. Any file error is
     * thrown and ends the constructor's work.
     */
    private void startSearch(String policyType,String yyyymm,Mrecord rctrl,Mrecord recur,Mrecord mast) throws Exception{
            String strPayDate = "";
            String strPolicy = "";
            String strStatus = "";
            String strPayPeriod = "";
            String strPremium = "";
            boolean st,ok;
            boolean stre,ok1;
            // First scan: starts at a fixed rpNo key and stops at the first receipt whose rpNo
            // does not begin with "801".
            st = rctrl.equalGreat("801530000000");
            ok = false;
            ok1 = false;
            while ( st && rctrl.get("rpNo").substring(0,3).compareTo("801")==0){
                // A true mast.equal also positions mast, so the later reads of "sum" and
                // "effectiveDate" come from this policy's master record.
                if(mast.equal(rctrl.get("policyNo")) &&
                   rctrl.get("payDate").substring(0,6).compareTo(yyyymm)==0 &&
                   rctrl.get("currentStatus").charAt(0)=='P'){
                        strPayDate   = rctrl.get("payDate");
                        strPolicy    = rctrl.get("policyNo");
                        strStatus    = rctrl.get("currentStatus");
                        strPayPeriod = rctrl.get("payPeriod");
                        strPremium   = rctrl.get("premium");
                        // Added before the recurring check, so allPrem also counts receipts whose
                        // recurring entry is missing or falls outside the month.
                        allPrem = M.addnum(allPrem,strPremium);
                        //check recurring file
                        stre = recur.equal(strPolicy+strPayPeriod);
                        if(stre){
                            System.out.println("------ PAYDATE "+rctrl.get("payDate")+" "+recur.get("payDate"));
                            System.out.println("------ Status "+recur.get("status"));
                            // The recurring entry must have a pay date in the same month and
                            // status "P"; otherwise the receipt is only logged and left out of
                            // temp and temp2.
                            if(recur.get("payDate").substring(0,6).equals(yyyymm) && recur.get("status").equals("P")){
                                //--recuring in this month, calculate on this month
                                allRecur = M.addnum(allRecur,strPremium);
                                temp.set("payDate",strPayDate);
                                temp.set("policyNo",strPolicy);
                                temp.set("payPeriod",strPayPeriod);
                                temp.set("sum",mast.get("sum"));
                                // Both premium columns start at zero so that exactly one of them
                                // carries the premium set below.
                                temp.set("firstPremium","000000000");
                                temp.set("otherPremium","000000000");
                                if(policyType.charAt(0)=='I'){
                                    // For individual policies, the first two characters of
                                    // Insure.calIndPremiumAge(effectiveDate, payPeriod) decide:
                                    // "01" means first premium, and anything else means other
                                    // premium.
                                    if(Insure.calIndPremiumAge(mast.get("effectiveDate"),rctrl.get("payPeriod")).substring(0,2).compareTo("01")==0){
                                        temp.set("firstPremium",strPremium);
                                    }else{
                                        temp.set("otherPremium",strPremium);
                                    }
                                }else{
                                    // For ordinary policies, the first two characters of payPeriod
                                    // decide. For example, "0101" counts as first premium and
                                    // "0201" as other premium.
                                    if(rctrl.get("payPeriod").substring(0,2).compareTo("01")==0){
                                        temp.set("firstPremium",strPremium);
                                    }else{
                                        temp.set("otherPremium",strPremium);
                                    }
                                }
                                temp.set("interestPremium","00000");
                                temp.set("type",policyType);//O,P,I
                                temp.insert();

                                System.out.println("PRM:"+rctrl.get("payDate")+":"+rctrl.get("policyNo")+" "+rctrl.get("payPeriod")+" "+rctrl.get("premium"));
                                // temp2 keeps one row per payDate + policyType. An existing row
                                // gets this receipt's amounts added and padded to 12 characters;
                                // otherwise a new row starts from them.
                                if(temp2.equal(strPayDate+policyType)){
                                    temp2.set("firstPremium",M.setlen(M.addnum(temp2.get("firstPremium"),temp.get("firstPremium")),12));
                                    temp2.set("nextPremium",M.setlen(M.addnum(temp2.get("nextPremium"),temp.get("otherPremium")),12));
                                    temp2.update();
                                }else{
                                    temp2.set("payDate",strPayDate);
                                    temp2.set("policyType",policyType);
                                    temp2.set("firstPremium",M.setlen(temp.get("firstPremium"),12));
                                    temp2.set("nextPremium",M.setlen(temp.get("otherPremium"),12));
                                    temp2.insert();
                                }
                                System.out.println("----insert:"+temp.get("policyNo")+" "+temp.get("payDate"));
                            }else{
                                //-- split in next month
                                System.out.print("--- spilt --:"+recur.get("policyNo")+" "+recur.get("payDate")+":"+rctrl.get("payDate")+" "+recur.get("status"));
                           }
                        }
                }
                    st = rctrl.next();
            }
            System.out.println("PolicyType:"+policyType+" --search PA");
            // Second scan (PA): restarts at another fixed key and runs while submitBranch begins
            // with "801".
            st = rctrl.equalGreat("910009660607");
            while ( st && rctrl.get("submitBranch").substring(0,3).compareTo("801")==0){ 
                if(mast.equal(rctrl.get("policyNo")) &&
                   rctrl.get("payDate").substring(0,6).compareTo(yyyymm)==0 &&
                   rctrl.get("currentStatus").charAt(0)=='P'){
                        strPayDate   = rctrl.get("payDate");
                        strPolicy    = rctrl.get("policyNo");
                        strStatus    = rctrl.get("currentStatus");
                        strPayPeriod = rctrl.get("payPeriod");
                        strPremium   = rctrl.get("premium");
                        //check recurring file
                        stre = recur.equal(strPolicy+strPayPeriod);
                        System.out.println("---PA check recuring---policyNo+period:"+strPolicy+" "+strPayPeriod);
                        if(stre){
                            System.out.println("------ PA PAYDATE "+rctrl.get("payDate")+" "+recur.get("payDate"));
                            System.out.println("------ PA Status "+recur.get("status"));
                            if(recur.get("payDate").substring(0,6).equals(yyyymm) && recur.get("status").equals("P")){
                                //--recuring in this month, calculate on this month
                                temp.set("firstPremium","000000000");
                                temp.set("otherPremium","000000000");
                                temp.set("payDate",strPayDate);
                                temp.set("policyNo",strPolicy);
                                temp.set("payPeriod",strPayPeriod);
                                temp.set("sum",mast.get("sum"));
                                // Only the second character of payPeriod is tested here. For
                                // example, "0101" and "1101" both count as first premium, while
                                // "0201" counts as other premium.
                                if(rctrl.get("payPeriod").charAt(1)=='1'){
                                        temp.set("firstPremium",strPremium);
                                }else{
                                        temp.set("otherPremium",strPremium);
                                 }
                                temp.set("interestPremium","00000");
                                temp.set("type","P");//O,P,I
                                temp.insert();
                                if(temp2.equal(strPayDate+"P")){
                                    temp2.set("firstPremium",M.setlen(M.addnum(temp2.get("firstPremium"),temp.get("firstPremium")),12));
                                    temp2.set("nextPremium",M.setlen(M.addnum(temp2.get("nextPremium"),temp.get("otherPremium")),12));
                                    temp2.update();
                                }else{
                                    temp2.set("payDate",strPayDate);
                                    temp2.set("policyType","P");
                                    temp2.set("firstPremium",M.setlen(temp.get("firstPremium"),12));
                                    temp2.set("nextPremium",M.setlen(temp.get("otherPremium"),12));
                                    temp2.insert();
                                }

                            }else{
                                System.out.print("--- spilt --:"+recur.get("policyNo")+" "+recur.get("payDate")+":"+yyyymm+" "+recur.get("status"));
                            }
                        }
                }
                    st = rctrl.next();
           }
    }
/**
 * arg[0] is the yyyymm month, and the constructor does all the work.
 */
public static void main(String[] arg){

        new CheckPremiumBAY(arg[0]);
    }
}
