/*
 * Builds a report of premiums received in one pay month for one branch into a keyed temp file,
 * then hands it to RteRpt. makeReport opens the year-dependent receipt and application files and
 * picks one of two layouts from its fifth argument. createFileShow tallies policy counts and
 * premiums per plan code and sum band, while createFileForDG writes one row per receipt of plan
 * DG. Both fillers scan receipt control records from policy number "90000000" upward and join them
 * to dmmast and a policy master by policy number. An empty temp is reported with status 2;
 * otherwise rows are copied out and status 1 is stored.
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
 * The Mrecord fields act as shared cursors: a successful equal call leaves its record loaded, and
 * the get calls that follow read from it.
 */
public class BlRteNewShowMarketWay implements UnwRpt {
    Mrecord tpayment,pamaster,tassured,passured,pdhist;
    Mrecord ordmast,rider,dmmast,dmapp,orctrl,orctrlyr,indmast, irctrl,rprider;
    Vector vDT = new Vector();
    String Time = "";
    /**
     * makeReport builds this before calling either filler, and both fillers write into it, so
     * neither filler can run on its own before makeReport.
     */
    TempMasicFile temp;
    /**
     * Opens the files used by every run; the application file and the yearly receipt file depend
     * on the run arguments, so makeReport opens those instead.
     */
    public BlRteNewShowMarketWay() throws Exception {
        ordmast = CFile.opens("ordmast@mstpolicy");
        indmast = CFile.opens("indmast@mstpolicy");
        rider   = CFile.opens("rider@mstpolicy");
        
        rprider = CFile.opens("rprider@receipt");
        tpayment = CFile.opens("dmrppayment@cunderwrite");
        pamaster = CFile.opens("papayment@cunderwrite");
        dmmast   = CFile.opens("dmmaster@cunderwrite");
        orctrl  = CFile.opens("orctrl@receipt");        
        irctrl = CFile.opens("irctrl@receipt"); 
        irctrl.start(1);
    }
    @Override
    public void makeReport(String[] aArg)throws Exception{

        // aArg[0] and aArg[1] only feed the report status and output. aArg[2] is the pay date
        // prefix passed as mPayDate, aArg[3] is the branch, and aArg[4] selects the layout.
        String   appserv = aArg[0];
        String   filename = aArg[1];

        // aArg[2] needs at least six characters: characters 2 to 5 name the application file and
        // characters 0 to 3 name the yearly receipt file, so a value abcdef gives cdef and abcd.
        dmapp = CFile.opens("dmapplication"+aArg[2].substring(2,6)+"@cunderwrite");
        dmapp.start(1);

        orctrlyr = CFile.opens("orctrl"+aArg[2].substring(0,4)+"@receipt");
        // A leading '1' chooses the per-plan summary; any other character chooses the per-policy
        // DG listing.
        if (aArg[4].charAt(0) == '1') { //แยกตามผลิตภัณฑ


            String[] fieldName = {"planCode","interval","newCaseNo","newCasePrem",
                                  "firstPMNo","firstYRPrem","renewalPMNo","renewalPrem"};

            // Widths pair with fieldName by position: the counters are 4 characters and the
            // premium totals 9, matching the four-digit literals and M.setlen(...,9) used in
            // createFileShow.
            int[] lnField      = { 4,1,4,9,
                                   4,9,4,9 };

            // Rows are found with temp.equal on the 4-character plan code followed by the
            // 1-character interval, so each plan and band pair holds a single row.
            String[] key       = {"planCode","interval"};
            temp = new TempMasicFile("rptcunw", fieldName, lnField);
               temp.keyField(false, false, key);
               temp.buildTemp();
            System.out.println("-----creat for show 222");
            String sumary ="0";
            System.out.println("-----creat for show 3333");
            //ส่งเข้าเทมป์

            createFileShow(aArg[2],aArg[3],orctrl);
            // The second call adds the yearly file's receipts into rows the first call already
            // made, and its zero-fill loops then find those rows present.
            createFileShow(aArg[2],aArg[3],orctrlyr);

            // Only prints every field of every row to standard output; temp is not changed.
            for(boolean st=temp.first();st;st=temp.next()){
                for(int i=0;i<fieldName.length;i++){
                    System.out.println("===="+temp.get(fieldName[i]));
                }
            }

        }else{ //แยกตาม polno.
            String[] fieldName = {"policyNo","branch","planCode","effectiveDate",
                                  "sex","birthDate","insuredAge","sum",
                                  "totalPremium","lifePremium","accidentPremium","mode",
                                  "prvMode","payPeriod","dueDate","payDate",
                                  "planType","rpPremium","srPremium"};

            int[] lnField      = { 8,3,4,8,
                                   1,8,2,9,
                                   9,9,9,1,
                                   1,4,8,8,
                                   1,6,6};

            // One row per policy number and pay period pair.
            String[] key       = {"policyNo","payPeriod"};
            temp = new TempMasicFile("rptcunw", fieldName, lnField);
               temp.keyField(false, false, key);
               temp.buildTemp();
            // Both receipt files feed the same temp; createFileForDG restarts whichever file it is
            // given on index 1.
            createFileForDG(aArg[2],aArg[3],orctrl);
            createFileForDG(aArg[2],aArg[3],orctrlyr);
            for(boolean st=temp.first();st;st=temp.next()){
                for(int i=0;i<fieldName.length;i++){
                    System.out.println("#####"+temp.get(fieldName[i]));
                }
            }

        }



        System.out.println("-----makeReport-- 333");
           // In the per-plan layout createFileShow also inserts zero rows for the listed plans, so
           // the size is zero there only when no receipt matched and those plan lists are empty.
           if (temp.fileSize() == 0) {
               RteRpt.insertReportStatus(appserv, filename, 2);     //สถานะ 2
            return;
        }
        // recToTemp runs before status 1 is stored, so if it throws, no success status is written.
        RteRpt.recToTemp(temp,filename);
        RteRpt.insertReportStatus(appserv, filename, 1);      // do not chage
    }

    /**
     * Adds one receipt file's paid records for the month and branch into the per-plan rows of
     * temp, sorting each into new case, first year or renewal. When the first six characters of
     * dmmast approveDate equal mPayDate, the receipt is a new case; otherwise the pay period
     * decides for ordinary policies, and the policy age decides for industrial ones. tPol is
     * created anew for each call and records policies already counted in the update branches, so
     * repeated receipts for one policy add premium without raising the count again.
     */
    public void createFileShow(String mPayDate,String branch,Mrecord orctrl) throws Exception {
        //Check duplicate เพื่อดูจำนวนรายกรมธรรม์
        String[] tField       = {"policyNo"};
        int[] tLen      = { 8 };
        String[] tKey = {"policyNo"};
        TempMasicFile tPol = new TempMasicFile("rptcunw", tField, tLen);
        tPol.keyField(false, false, tKey);
        tPol.buildTemp();

        // Restarting on index 1 before equalGreat starts the scan at the first policy number at or
        // after "90000000". The loop stops when next fails or a policy number no longer starts
        // with '9'.
        orctrl.start(1);

        for(boolean st=orctrl.equalGreat("90000000");st;st=orctrl.next() && orctrl.get("policyNo").charAt(0) == '9'){
            // Receipts whose pay date does not start with mPayDate are skipped, but the scan goes
            // on.
            if(M.cmps(orctrl.get("payDate").substring(0,6),mPayDate) == 0){
                String status,premium,planCode,sum;
                status=premium=planCode=sum = "";
                if (orctrl.get("currentStatus").charAt(0) == 'P') { //กรมธรรม์มีผลบังคับ
                    // The && chain short-circuits, so dmmast and ordmast fields are read below
                    // only after both lookups succeed and the branch matches.
                    if (dmmast.equal(orctrl.get("policyNo"))   &&    //เป็นกรมธรรม์
                       ordmast.equal(orctrl.get("policyNo"))   &&
                       ordmast.get("branch").equals(branch)) {

                        status   = ordmast.get("policyStatus1");
                        planCode = ordmast.get("planCode").trim();
                        premium  = orctrl.get("premium");
                        sum      = ordmast.get("sum");

                        // For plan DB or DC, a rider keyed by policyNo plus AD replaces the master
                        // sum when it exists; for other plans the key uses DD. With no rider, the
                        // band comes from the ordmast sum.
                        if(planCode.compareTo("DB") == 0||planCode.compareTo("DC") == 0){
                             if(rider.equal(orctrl.get("policyNo")+"AD")){
                                 sum = rider.get("riderSum");
                             }
                        }else{
                            if(rider.equal(orctrl.get("policyNo")+"DD")){
                                sum = rider.get("riderSum");
                            }
                        }
                        //เช็คในกรณีสัญญาเสริม DB ทำประกันอุบัติเหตุเสริม จะเก็บค่าเบี้ยรวมในกรมธรรม์หลักด้วย
                        //ดังนั้นส่วนนี้เราจึงต้องดูที่ยอดประกันของอุบัติเหตุเท่านั้น
                        System.out.println(orctrl.get("policyNo")+" "+ordmast.get("planCode")+" "+getInterval(sum));

                        String plan4 = DMUtility.filledFullString(ordmast.get("planCode"),4);
                        // A hit loads the existing row for this plan and band, which is changed
                        // and written back with update. A miss leads to a new row built in the
                        // else branch and inserted.
                        if(temp.equal(plan4+getInterval(sum))){
                             if (dmmast.get("approveDate").substring(0,6).compareTo(mPayDate) == 0) {
                                // The count rises only the first time this call meets the policy
                                // here; tPol.insert records it, so later receipts for the same
                                // policy only add premium.
                                if(!tPol.equal(orctrl.get("policyNo"))) {
                                    tPol.set("policyNo",orctrl.get("policyNo"));
                                    tPol.insert();
                                    temp.set("newCaseNo",M.inc(temp.get("newCaseNo")));
                                }
                                // M.addnum adds the receipt premium to the running total, and
                                // M.setlen fits the result to the 9-character field.
                                temp.set("newCasePrem",M.setlen(M.addnum(temp.get("newCasePrem"),premium),9));
                             }else{
                                 //กรมธรรม์เดิม
                                 if (orctrl.get("payPeriod").substring(0,2).equals("01")) { //ต่อปีเดียวกับปีที่ทำ ถือเป็น ปีแรก
                                    if(!tPol.equal(orctrl.get("policyNo"))) {
                                        tPol.set("policyNo",orctrl.get("policyNo"));
                                        tPol.insert();
                                        temp.set("firstPMNo",M.inc(temp.get("firstPMNo")));
                                    }
                                    temp.set("firstYRPrem",M.setlen(M.addnum(temp.get("firstYRPrem"),premium),9));
                                 } else { //ปีต่อๆ ไป
                                    if(!tPol.equal(orctrl.get("policyNo"))) {
                                        tPol.set("policyNo",orctrl.get("policyNo"));
                                        tPol.insert();
                                        temp.set("renewalPMNo",M.inc(temp.get("renewalPMNo")));
                                    }
                                    temp.set("renewalPrem",M.setlen(M.addnum(temp.get("renewalPrem"),premium),9));
                                 }
                             }
                             // Writes back whichever counter and premium total changed above.
                             temp.update();
                        }else{ //orcctrl ปัจจุบันแสดงว่าจ่ายแล้ว ค่าส่วนนี้จะ นำมาคำนวน
                             temp.set("planCode",ordmast.get("planCode"));
                             temp.set("interval",getInterval(sum));

                            // A new row gets all six counters: the matching category gets count
                            // 0001 and this receipt's premium, and the other two get zeros. This
                            // path does not add the policy to tPol.
                            if (dmmast.get("approveDate").substring(0, 6).compareTo(mPayDate) == 0) {
                                temp.set("firstPMNo", "0000");
                                temp.set("firstYRPrem", "000000000");
                                temp.set("renewalPMNo", "0000");
                                temp.set("renewalPrem", "000000000");
                                temp.set("newCaseNo", "0001");
                                temp.set("newCasePrem", M.setlen(premium, 9));
                            } else {
                                 if (orctrl.get("payPeriod").substring(0, 2).equals("01")) {
                                     temp.set("newCaseNo", "0000");
                                     temp.set("newCasePrem", "000000000");
                                     temp.set("renewalPMNo", "0000");
                                     temp.set("renewalPrem", "000000000");
                                     temp.set("firstPMNo", "0001");
                                     temp.set("firstYRPrem", M.setlen(premium, 9));
                                 } else {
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
        System.out.println("start---irctrl");
        // This uses great, not equalGreat as the orctrl loop does, so a record keyed exactly
        // "90000000" is skipped here. irctrl is positioned on index 1 once in the constructor and
        // is not restarted per call, unlike orctrl.
        // Industrial receipts are scanned only in the call for the current orctrl file.
        for(boolean st=orctrl == this.orctrl && irctrl.great("90000000");st;st=irctrl.next()&&irctrl.get("policyNo").charAt(0) == '9'){
            // Same month, status, dmmast and branch checks as the orctrl scan, but joined to
            // indmast. Policies whose policyStatus1 is X or # are printed and not tallied.
            if(M.cmps(irctrl.get("payDate").substring(0,6),mPayDate) == 0){
                String status,premium,planCode,sum;
                status=premium=planCode=sum = "";
                if (irctrl.get("currentStatus").charAt(0) == 'P') { //กรมธรรม์มีผลบังคับ
                    if (dmmast.equal(irctrl.get("policyNo"))   &&    //เป็นกรมธรรม์
                        indmast.equal(irctrl.get("policyNo"))   &&
                        indmast.get("branch").equals(branch)) {
                        String masterStatus = indmast.get("policyStatus1");
                        planCode = indmast.get("planCode");
                        premium  = irctrl.get("premium");
                        if(!masterStatus.equals("X") && ! masterStatus.equals("#")){
                            sum      = indmast.get("sum");
                            System.out.println(irctrl.get("policyNo")+" "+indmast.get("planCode")+" "+getInterval(sum));
                            String planl4 = DMUtility.filledFullString(indmast.get("planCode"),4);
                            if(temp.equal(planl4+getInterval(sum))){
                                 if (dmmast.get("approveDate").substring(0,6).compareTo(mPayDate) == 0) {
                                    if(!tPol.equal(irctrl.get("policyNo"))) {
                                        tPol.set("policyNo",irctrl.get("policyNo"));
                                        tPol.insert();
                                        temp.set("newCaseNo",M.inc(temp.get("newCaseNo")));
                                    }
                                    temp.set("newCasePrem",M.setlen(M.addnum(temp.get("newCasePrem"),premium),9));
                                 }else{
                                     //กรมธรรม์เดิม
                                     String polAge = Insure.calPolicyAge(indmast.get("effectiveDate"),irctrl.get("payPeriod"));
                                     System.out.println("polAge:"+polAge);
                                     // The policy age comes from the master effective date and the
                                     // receipt pay period. An age starting with 00 counts as first
                                     // year, and anything else as renewal.
                                     if (M.cmps(polAge.substring(0,2),"00") == 0 ) { //ปีแรก
                                        if(!tPol.equal(irctrl.get("policyNo"))) {
                                            tPol.set("policyNo",irctrl.get("policyNo"));
                                            tPol.insert();
                                            temp.set("firstPMNo",M.inc(temp.get("firstPMNo")));
                                        }
                                        temp.set("firstYRPrem",M.setlen(M.addnum(temp.get("firstYRPrem"),premium),9));
                                     } else { //ปีต่อๆ ไป
                                        if(!tPol.equal(irctrl.get("policyNo"))) {
                                            tPol.set("policyNo",irctrl.get("policyNo"));
                                            tPol.insert();
                                            temp.set("renewalPMNo",M.inc(temp.get("renewalPMNo")));
                                        }
                                        temp.set("renewalPrem",M.setlen(M.addnum(temp.get("renewalPrem"),premium),9));
                                     }
                                 }
                                 temp.update();
                            }else{ //orcctrl ปัจจุบันแสดงว่าจ่ายแล้ว ค่าส่วนนี้จะ นำมาคำนวน
                                 temp.set("planCode",indmast.get("planCode"));
                                 temp.set("interval",getInterval(sum));

                                if (dmmast.get("approveDate").substring(0, 6).compareTo(mPayDate) == 0) {
                                    temp.set("firstPMNo", "0000");
                                    temp.set("firstYRPrem", "000000000");
                                    temp.set("renewalPMNo", "0000");
                                    temp.set("renewalPrem", "000000000");
                                    temp.set("newCaseNo", "0001");
                                    temp.set("newCasePrem", M.setlen(premium, 9));
                                } else {
                                    String polAge = Insure.calPolicyAge(indmast.get("effectiveDate"),irctrl.get("payPeriod"));
                                    // In the new-row branch the first-year test is polAge below 01
                                    // by M.cmps, rather than equal to 00 as in the update branch
                                    // above.
                                    if (M.cmps(polAge.substring(0, 2), "01") < 0 ) {
                                         temp.set("newCaseNo", "0000");
                                         temp.set("newCasePrem", "000000000");
                                         temp.set("renewalPMNo", "0000");
                                         temp.set("renewalPrem", "000000000");
                                         temp.set("firstPMNo", "0001");
                                         temp.set("firstYRPrem", M.setlen(premium, 9));
                                     } else {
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
                        }else{
                             System.out.println(indmast.get("policyNo"));
                        }
                    }
                }
            }
        }

        // Gives every plan from the three DMUtility lists a row for each j from 0 to 3, the range
        // getInterval returns, with zero counts and premiums. Plans with no receipts still appear,
        // and rows built from receipts are left alone.
        String[] plan= DMUtility.getTaxPlan();
        for(int i=0;i<plan.length;i++){
            for(int j = 0;j<4;j++){
                if(!temp.equal(plan[i]+M.itoc(j))){
                    temp.set("planCode",plan[i]);
                    temp.set("interval",M.itoc(j));
                    temp.set("newCaseNo","0000");
                    temp.set("newCasePrem","000000000");
                    temp.set("firstPMNo","0000");
                    temp.set("firstYRPrem","000000000");
                    temp.set("renewalPMNo","0000");
                    temp.set("renewalPrem","000000000");
                    temp.insert();
                }
            }
        }

        // Same zero-fill for the plans from getPAPlan.
        plan= DMUtility.getPAPlan();
        for(int i=0;i<plan.length;i++){
            for(int j = 0;j<4;j++){
                if(!temp.equal(plan[i]+M.itoc(j))){
                    temp.set("planCode",plan[i]);
                    temp.set("interval",M.itoc(j));
                    temp.set("newCaseNo","0000");
                    temp.set("newCasePrem","000000000");
                    temp.set("firstPMNo","0000");
                    temp.set("firstYRPrem","000000000");
                    temp.set("renewalPMNo","0000");
                    temp.set("renewalPrem","000000000");
                    temp.insert();
                }
            }
        }

        // Same zero-fill for the plans from getIndPlan, which runs last.
        plan= DMUtility.getIndPlan();
        for(int i=0;i<plan.length;i++){
            for(int j = 0;j<4;j++){
                if(!temp.equal(plan[i]+M.itoc(j))){
                    temp.set("planCode",plan[i]);
                    temp.set("interval",M.itoc(j));
                    temp.set("newCaseNo","0000");
                    temp.set("newCasePrem","000000000");
                    temp.set("firstPMNo","0000");
                    temp.set("firstYRPrem","000000000");
                    temp.set("renewalPMNo","0000");
                    temp.set("renewalPrem","000000000");
                    temp.insert();
                }
            }
        }


    }
    /**
     * Writes one temp row for each paid receipt of plan DG in the month and branch. Insured
     * details come from the name and person files, and rider premiums are split out of the
     * receipt's rider text. Unlike createFileShow, it checks month and plan before the status
     * check, and it opens its own name, person and rider files on each call.
     */
    public void createFileForDG(String mPayDate,String branch,Mrecord orctrl) throws Exception {
        Mrecord name  = CFile.opens("name@mstperson");
        Mrecord person = CFile.opens("person@mstperson");
        Mrecord rider=CFile.opens("rider@mstpolicy");
        String sumary="0";
        orctrl.start(1);
        // Same scan bounds as in createFileShow: from "90000000" while policy numbers start with
        // '9'.
        for(boolean st=orctrl.equalGreat("90000000");st;st=orctrl.next() && orctrl.get("policyNo").charAt(0) == '9'){
            if( M.cmps(orctrl.get("payDate").substring(0,6),mPayDate) == 0
               && ordmast.equal(orctrl.get("policyNo"))
               &&  ordmast.get("planCode").compareTo("DG") == 0){
                String status,premium,planCode,sum;
                status=premium=planCode=sum = "";
                if (orctrl.get("currentStatus").charAt(0) == 'P') { //กรมธรรม์มีผลบังคับ
                    if (dmmast.equal(orctrl.get("policyNo"))   &&    //เป็นกรมธรรม์
                       ordmast.get("branch").equals(branch)) {
                        String masterStatus= ordmast.get("policyStatus1");
                        planCode = ordmast.get("planCode");
                        sum = ordmast.get("sum");
                        premium = orctrl.get("premium");
                        if(!masterStatus.equals("X") && ! masterStatus.equals("#")){
                            // Called with '0' before each row is filled. Fields not set later in
                            // this pass keep whatever this call leaves in them: sex and birthDate
                            // when a lookup fails, and rpPremium and srPremium when no rider type
                            // matches.
                            temp.set('0');
                            temp.set("policyNo",orctrl.get("policyNo"));
                            temp.set("branch",ordmast.get("branch"));
                            // Two spaces pad the plan code toward the 4-character planCode field.
                            temp.set("planCode",ordmast.get("planCode")+"  ");
                            temp.set("effectiveDate",ordmast.get("effectiveDate"));
                            // sex and birthDate are set only when both the nameID and the personID
                            // lookups succeed.
                            if(name.equal(ordmast.get("nameID"))&&person.equal(name.get("personID"))){
                                temp.set("sex",person.get("sex"));
                                temp.set("birthDate",person.get("birthDate"));
                            }
                            temp.set("insuredAge",ordmast.get("insuredAge"));
                            temp.set("sum",ordmast.get("sum"));
                            temp.set("totalPremium",orctrl.get("premium"));
                            temp.set("lifePremium",ordmast.get("lifePremium"));
                            temp.set("mode",orctrl.get("mode"));
                            temp.set("prvMode",dmmast.get("mode"));
                            temp.set("payPeriod",orctrl.get("payPeriod"));
                            // The due date is computed by Insure.dueDate from the receipt's mode,
                            // effective date and pay period, not read from a file.
                            temp.set("dueDate",Insure.dueDate(orctrl.get("mode"),orctrl.get("effectiveDate"),orctrl.get("payPeriod")));
                            temp.set("payDate",orctrl.get("payDate"));
                            temp.set("planType",dmmast.get("planType"));
                            // accidentPremium stays 000000000 unless an rprider record keyed by
                            // rpNo plus 1 exists.
                            String rdPremium = "000000000";
                            if(rprider.equal(orctrl.get("rpNo")+"1")){
                                // The first nine characters of riderText replace the lifePremium
                                // taken from ordmast.
                                String  lPrem =  rprider.get("riderText").substring(0,9);
                                temp.set("lifePremium",lPrem);
                                String rdTxt = rprider.get("riderText").trim();
                                // Rider entries start at position 15 and take 18 characters each:
                                // 3 for the type and 9 for the premium. Parsing happens only when
                                // the trimmed text runs past position 15 and the part from
                                // position 14 fails M.itis with '0'.
                                if(rdTxt.length() > 15 && !M.itis(rdTxt.substring(14),'0')){
                                    String rd1="";
                                    String rd2="";
                                    // Appending 18 spaces before the cut keeps substring(0,18) in
                                    // range when the text ends early. With a trimmed length of 20,
                                    // the entry is characters 15 to 19 followed by 13 spaces.
                                    rd1 = (rdTxt.substring(15)+"                  ").substring(0,18); //15+18
                                    System.out.println("rider1:"+rd1);
                                    String typeOfRider = rd1.substring(0,3);
                                    String riderPremium = rd1.substring(3,12);//3+9
                                    // A type matching one of the two codes puts its premium into
                                    // rpPremium or srPremium, fitted to 6 characters; any other
                                    // type is ignored.
                                    if(M.cmps(typeOfRider.trim(),M.stou("รพ")) == 0){
                                        temp.set("rpPremium",M.setlen(riderPremium,6));
                                    }else if (M.cmps(typeOfRider.trim(),M.stou("สร")) == 0){
                                        temp.set("srPremium",M.setlen(riderPremium,6));
                                    }
                                    // A second entry is read from position 33, right after the
                                    // first, when the text is longer than 33 characters.
                                    if(rdTxt.length() > 33){
                                        rd2 = rdTxt.substring(33);
                                        System.out.println("rider2:"+rd2);
                                        typeOfRider = rd2.substring(0,3);
                                        riderPremium = rd2.substring(3,12);
                                        System.out.println("rider2: premium:"+riderPremium);
                                        if(M.cmps(typeOfRider.trim(),M.stou("รพ")) == 0){
                                            temp.set("rpPremium",M.setlen(riderPremium,6));
                                        }else if (M.cmps(typeOfRider.trim(),M.stou("สร")) == 0){
                                            temp.set("srPremium",M.setlen(riderPremium,6));
                                        }
                                    }
                                }
                                // Adds the two rider premiums as they stand in the row after
                                // parsing; accidentPremium then takes this sum at 9 characters.
                                rdPremium = M.addnum(temp.get("rpPremium"),temp.get("srPremium"));
                            }
                            temp.set("accidentPremium",M.setlen(rdPremium,9));
                            temp.insert();
                        }else{
                             System.out.println(ordmast.get("policyNo"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a sum to a band using M.cmps against three limits: below 100000 gives 0, below 200000
     * gives 1, below 500000 gives 2, and anything else gives 3. Tracing 150000: it is not below
     * 100000 but is below 200000, so the result is 1. The band is the one-character interval part
     * of the per-plan key.
     */
    public String getInterval(String sum){
        if(M.cmps(sum,"100000") < 0)
        return "0";
        else if(M.cmps(sum,"200000") < 0)
        return "1";
        else if(M.cmps(sum,"500000") < 0)
        return "2";
        else
        return "3";
    }
}
