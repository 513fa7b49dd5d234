/*
 * Builds two temporary record files that describe the medical tests for one application: one row
 * per test per person slot, and one person record per slot. It first reads the application, sales,
 * rider and extra-premium files to work out the sign date, the sale level and the allMedical
 * amount. It then marks the tests that MedicalCondition requires, and can fill in per-person
 * results from book data. The call order matters: result builds type before initMedPerson sizes
 * mdp from it, and fillPersonName then writes into mdp using DPD. The caller gets a Vector with
 * both file names and several derived values.
 */
package rte.bl.underwrite.medinform;

import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.underwrite.Rmedinform;
import layout.underwrite.Rmedperson;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.address.AddressCode;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.underwrite.MedID;
import utility.underwrite.UNW;
import utility.underwrite.Umed;

/** 
   Get Medical informations data.<br>
**/
public class MdInform extends Mrte {
    public static void main(String args[]) throws Exception {
        Vector result=(Vector) (new MdInform ()).result (args);
        System.out.println("Size = " + result.size());
    }
    
    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj, 0);
    }
    
    /**
     * The five fixed person slots, indexed by INS, PAR, FAT, MOT and SPS; payer slots are appended
     * after them in type.
     */
    String defType[] = {"","","","",""};
    String type[];
    private int INS = 0;
    private int PAR = 1;
    private int FAT = 2;
    private int MOT = 3;
    private int SPS = 4;
    /**
     * Index of the first payer slot in type and mdp. It is -1 when there are no payers, otherwise
     * 5, which equals defType.length.
     */
    private int DPD = -1;
    /**
     * One Rmedperson per entry of type, in the same order, created by initMedPerson.
     */
    Rmedperson[] mdp = null;
    
    /**
     * Expects args[0] file suffix and args[1] application number. Optionally args[2] is the book
     * file suffix, which then requires args[3] book number, and args[4] is the temp path.
     */
    public Object result(Object param) throws Exception {
        System.out.println ("med inform") ;
        String args[] = (String[]) param ;
        String suffix = args[0];
        String applNo= args[1];
        String tmpPath = "";
        System.out.println ("tmp a");
        if (args.length>4)        tmpPath = args[4];
        System.out.println ("tmp b");
        
        Mrecord appln = CFile.opens("cunderwrite","appln"+suffix);
        // Ends the run with code 9 when the application record is not found, so every later
        // appln.get reads that record.
        if (!appln.equal(applNo))  exit(M.stou(""),9);
        
        String saleCheckDate=null, signDate=null;
        // saleCheckDate comes from payDate unless M.itis flags payDate against '0', in which case
        // effectiveDate is used.
        if (M.itis(appln.get("payDate"),'0'))
            saleCheckDate=appln.get("effectiveDate");
        else saleCheckDate=appln.get("payDate");
        // signDate starts equal to saleCheckDate and is replaced only by a bank movement sign date
        // for bank MRTA plans.
        signDate=saleCheckDate;
        
        String salesCode = null;
        String personCode = null;
        int salesPos = 0;
        GetSaleStruct getSales = new GetSaleStruct();
        String salesList[][] = (String[][]) null;
        // salesCode comes from column 4 of the sales list. ADC branches use master sales by agent
        // when tempPolicyNo is blank and sales by tempPolicyNo otherwise, taking row 0. Other
        // branches choose by the payDate test, and the master list then uses row 1 instead of row
        // 0.
        if (Branch.isADC(appln.get("branch"))) {
            boolean salesOnly = appln.get("tempPolicyNo").trim().length() == 0;
            if (salesOnly){
                salesList = getSales.getMasterSales(true,appln.get("agent"));
            }
            else{
                salesList = getSales.getSales(appln.get("tempPolicyNo"));
            }
            salesCode = salesList[0][4];
        }
        else 
            if (M.itis(appln.get("payDate"),'0')) {
                salesList = getSales.getMasterSales(appln.get("agent"));
                salesCode = salesList[1][4];
            }
            else {
                salesList = getSales.getSales(appln.get("tempPolicyNo"));
                salesCode = salesList[0][4];
            }
        
        if (PlanType.isBankMRTA(appln.get("planCode"))) {
            Mrecord bankMovement = CFile.opens("","bankmovement");
            // The key is the first three characters of agent followed by tempPolicyNo, so agent
            // must hold at least three characters here. A matching movement is used only when its
            // signDate passes the '0' test.
            if(bankMovement.equal(appln.get("agent").substring(0,3)+
                    appln.get("tempPolicyNo"))
                    && !M.itis(bankMovement.get("signDate"),'0'))
                signDate=bankMovement.get("signDate") ;
        }
        
        // Asks RteCheckSaleNew for the sale level of this sales code on the check date. A nonzero
        // status ends the run with the returned value as text; a null value gives level 0.
        Result rte =PublicRte.getResult("blcunderwrite",
                "rte.bl.underwrite.privilege.RteCheckSaleNew",
                new String[] {salesCode,saleCheckDate,appln.get("branch")}) ;
        if(rte.status()!=0){
            Mrte.exit(rte.value().toString());
        }
        String tmpStr= (rte.value()==null) ? null : rte.value().toString();
        int saleLevel = tmpStr==null ? 0 : M.ctoi(tmpStr);
        
        String payMode = appln.get("mode");
        String fee = appln.get("totalPrem");
        // A mode of "0" is handled as 12 in the premium arithmetic below.
        if (payMode.compareTo("0") == 0)payMode = "12";
        boolean havingSR=false;
        Mrecord hrid = CFile.opens("cunderwrite","hrid"+suffix);
        
        // equalGreat positions at the first rider key not below applNo, and the loop stops at the
        // first row of another application. havingSR becomes true if any matching rider passes the
        // status test and is an SP, VIP, RP or SR rider type; it later feeds exemptMedical.
        for(boolean found=hrid.equalGreat(applNo);found;found=hrid.next()) {
            if(hrid.get("applicationNo").compareTo(applNo)==0){
                if(hrid.get("status").compareTo("")==0
                        || hrid.get("status").compareTo("")==0
                        )
                    if(RiderType.isAnySP(hrid.get("riderType"))
                            || RiderType.isVip(hrid.get("riderType"))
                            || RiderType.isRp(hrid.get("riderType"))
                            || RiderType.isSr(hrid.get("riderType")))
                        havingSR=true;
            }
            else break;
        }
        
        String allMedical ;
        // When payMode compares at or above firstPay, allMedical is built from totalPrem and the
        // extra premiums. Otherwise it is lifePremium plus the premiums of the matching riders.
        if (M.cmps(payMode,appln.get("firstPay")) >= 0) {
            if (M.cmps (payMode,appln.get("firstPay")) > 0) {
                // fee is rescaled through firstPay and payMode only when payMode compares strictly
                // above firstPay.
                fee = M.divide(fee,appln.get("firstPay"),0);
                fee = M.multiply (fee,payMode,0);
            }
            String ext = "0";
            Mrecord extra = CFile.opens("cunderwrite","extra"+suffix);
            for(boolean found=extra.equalGreat(applNo);found;found=extra.next())
                if(extra.get("applicationNo").compareTo(applNo)==0)
                    ext=M.addnum(ext,extra.get("extraPremium"));
                else break;
            // ext has accumulated extraPremium from every extra row of this application, stopping
            // at the first row of another application, and stays "0" when there are none.
            allMedical=M.subnum(fee,M.multiply(ext,payMode,0));
        } else {
            allMedical = appln.get("lifePremium");
            // The rider file is scanned again from applNo because the earlier loop left its cursor
            // past the application's rows.
            for(boolean found=hrid.equalGreat(applNo);found;found=hrid.next()) {
                if(hrid.get("applicationNo").compareTo(applNo)==0) {
                    if(hrid.get("status").compareTo("")==0 ||
                            hrid.get("status").compareTo("")==0) {
                        allMedical = M.addnum(allMedical,hrid.get("premium"));
                    }
                }
                else break;
            }
        }
        
        
        
        //read data
        Mrecord holder = CFile.opens("cunderwrite",""+suffix);
        Mrecord policyHolder = CFile.opens("cunderwrite",""+suffix);
        Record ph = null;
        // ph stays null when there is no policy holder record, and fillPersonName then leaves the
        // PAR slot unnamed.
        if (policyHolder.equal(applNo))
            ph = policyHolder.copy();
        Record sps = null;
        Vector payer = new Vector();
        // great positions after the applNo key and the loop reads while applicationNo still
        // matches. A row with an empty type becomes sps, and if there are several the last one
        // wins. Every other row is added to payer in file order.
        boolean found = holder.great(applNo);
        while(found && holder.get("applicationNo").compareTo(applNo)==0)
        {
            if (holder.get("type").compareTo("")==0) {
                sps = holder.copy();
            }
            else {
                payer.add(holder.copy());
            }
            found = holder.next();
        }
        
        //set table
        if (ph == null)
            type = new String[defType.length + payer.size()];
        else type = new String[defType.length + payer.size()];
        
        // type holds the five fixed slots followed by one slot per payer.
        int pos = 0;
        while (pos < defType.length) {
            type[pos] = defType[pos];
            pos ++;
        }
        
        // Each payer i takes slot 5+i, and its type code is its sequence cut to one character. For
        // example, two payers give a type of length 7 with payer slots 5 and 6.
        DPD = payer.isEmpty() ? -1 : 5;
        for (int i = 0; i < payer.size(); i ++) {
            Record ps = (Record) payer.get(i);
            type[DPD + i] = M.setlen(ps.get("sequence"),1);
        }
        
        System.out.println("tmp c");
        // minfo[0] is the medical type passed to the MedicalCondition checks, and minfo[1] is the
        // rate tested before the tests are marked.
        String minfo[] = MdSum.getMdSum(suffix,applNo);
        String allMedicalType = minfo[0];
        String allRate = minfo[1];
        System.out.println (""+allMedicalType) ;
        // Must run after type is filled, because mdp is sized from type.length and each record
        // copies its slot code.
        initMedPerson();
        System.out.println ("tmp d " + (tmpPath == null));
        
        // A copy of the application record stands in for the insured person's record.
        fillPersonName(suffix, applNo, appln.copy(), ph, sps, payer);
        
        //temp file create
        Mrecord medInform = Masic.makeTemp(tmpPath,Rmedinform.getMasicSpec());
        Mrecord medPerson = Masic.makeTemp(tmpPath,Rmedperson.getMasicSpec());
        System.out.println ("tmp e");
        //read data
        Mrecord pcs = CFile.opens("commontable","testpcs0550");
        // The names are taken now because both files are closed before the names are returned.
        String medInformFile = medInform.name();
        String medPersFile = medPerson.name();
        System.out.println ("tmp f");
        // Inserts one row per test per person slot. For example, 10 eligible tests and 7 slots
        // give 70 rows. Code 65 and detail-type codes are skipped here, and the book data inserts
        // them later only for the person they belong to.
        boolean okk = pcs.first();
        while (okk) {
            //not appear aps
            if (pcs.get("testNo").compareTo("65") != 0 && !Umed.isDetailType(pcs.get("testNo"))) {
                medInform.set("testNo",pcs.get("testNo"));
                medInform.set("testName",pcs.get("testName"));
                medInform.set("detail","");
                medInform.set("rate",pcs.get("rate"));
                medInform.set("inTable","");
                medInform.set("group","");
                medInform.set("status","");
                
                for (int i=0;i<type.length;i++) {
                    medInform.set("personType",type[i]);
                    medInform.insert();
                }
            }
            okk = pcs.next();
        }
        
        
        //group medical details
        String[][] groups = MedicalCondition.allGroups();
        // Each group gets one row per slot. Its rate is the sum of the pcs rates of the group's
        // detail codes valid on saleCheckDate, and codes missing from pcs add nothing. pcs is
        // reused here as a keyed lookup after its scan has ended.
        for (int i = 0; i < groups.length; i ++) {
            medInform.set("testNo",groups[i][0]);
            medInform.set("testName",groups[i][1]);
            medInform.set("detail","");
            String rt = "0";
            System.out.println ("g detail 1 " + groups[i][0]) ;
            String[] detail = MedicalCondition.getGroupDetail
                    (saleCheckDate,groups[i][0]);
            for (int j = 0; j < detail.length; j ++) {
                if (pcs.equal(detail[j]))
                    rt = M.addnum(rt,pcs.get("rate"));
            }
            System.out.println ("g detail 2") ;
            medInform.set("rate",rt);
            medInform.set("inTable","");
            medInform.set("group","");
            medInform.set("status","");
            
            for (int j = 0; j < type.length; j ++) {
                medInform.set("personType",type[j]);
                medInform.insert();
            }
        }
        
        String prov = "";
        String prov1 = "";
        Mrecord add = CFile.opens("cunderwrite",""+suffix);
        // prov and prov1 stay empty when there is no address record for applNo, and the
        // province-based checks then receive an empty province.
        if (add.equal(applNo + "")){
            prov = AddressCode.tambonToProvince(add.get("tumbon"));
            prov1 = prov;
        }
        
        if (add.equal(applNo + "")) {
            prov1 = AddressCode.tambonToProvince(add.get("tumbon"));
        }
        //normal medical list.
        
        Vector normal = new Vector();
        Vector details = new Vector();  //vector of String[], [0]=medical code
        
        // Required tests are listed only when checkMedical accepts the case and exemptMedical does
        // not exempt it. getMedForInform returns String arrays whose element 0 is the test code.
        if (MedicalCondition.checkMedical(appln.get("planCode"),appln.get("insureAge"),
                prov,minfo[0],signDate,saleLevel)) {
            boolean exempt = MedicalCondition.exemptMedical
                    (appln.get("planCode"),appln.get("insureAge"),minfo[0],signDate,saleLevel,havingSR);
            System.out.println("new medical") ;
            if (!exempt)details = MedicalCondition.getMedForInform(minfo[0],
                    appln.get("insureAge"),prov,signDate,appln.get("planCode"),false,saleLevel);
        }
        System.out.println(""+details.size());
        for (int i = 0; i < details.size(); i ++) {
            String d[] = (String[]) details.get(i);
            System.out.println(""+d[0]);
            String mdNo = d[0];
            normal.add(""+mdNo);
        }
        
        
        boolean hv = false;
        if (appln.get("").compareTo("") == 0)
            hv = true;
        
        // The HIV check is skipped for PA plans, and prov1 is tried only when the first check
        // fails and prov1 differs from prov.
        if (!hv) {
            if (!PlanType.isPAPlan(appln.get("planCode"))) {
                
                hv = MedicalCondition.checkHIV(prov,appln.get("planCode"),
                        appln.get("insureAge"),minfo[0],appln.get("branch"),signDate,saleLevel);
                if (!hv && prov.compareTo(prov1) != 0) {
                    hv = MedicalCondition.checkHIV(prov1,appln.get("planCode"),
                            appln.get("insureAge"),minfo[0],appln.get("branch"),signDate,saleLevel);
                }
            }
        }
        
        // A positive HIV result adds three further codes to the list that gets marked.
        if (hv) {
            normal.add("");
            normal.add("");
            normal.add("");
        }
        
        if (appln.get("").compareTo("") == 0)
            normal.add("");
        if (M.cmps(allRate,"") > 0)
            normal.add("");
        
        //update result
        for (int i = 0; i < normal.size(); i ++) {
            // Each listed code is looked up on its own as the key. A matched row has inTable set,
            // and codes with no matching row are skipped.
            if (medInform.equal(normal.get(i).toString())) {
                medInform.set("inTable","");
                medInform.update();
            }
        }
        
        
        // allCorrect stays true when no book data is given; otherwise the book's sequence 00 row
        // decides it.
        boolean allCorrect = true;
        System.out.println ("File size = " + medInform.fileSize()) ;
        
        //input aps
        String bookNo= null;
        // Book data is optional. When args[2] is present, args[3] must also be supplied.
        if (args.length>2 && args[2]!=null) {
            String suffixAps = args[2];
            bookNo = args[3];
            String temp = null;
            Mrecord aps = null;
            Mrecord apsDetail = null;
            Mrecord apsInHealth = null;
            // In the first branch the first character of bookNo is dropped and the app-prefixed
            // book files are opened. In the second branch the files are chosen by suffix, with
            // suffix 5555 read from the 2555 files.
            if (bookNo.startsWith("")) {
                bookNo = bookNo.substring(1);
                aps = CFile.opens("cunderwrite","appbookdetail"+suffixAps);
                apsDetail = CFile.opens("cunderwrite","appothertext"+suffixAps);
                apsInHealth = CFile.opens("cunderwrite","appinformhealth"+suffixAps);
            }
            else {
                temp = suffixAps;
                if (suffixAps.compareTo("5555") == 0)
                    temp = "2555";
                aps = CFile.opens("cunderwrite","bookdetail"+temp);
                apsDetail = CFile.opens("cunderwrite","othertext"+temp);
                apsInHealth = CFile.opens("cunderwrite","informhealth"+temp);
            }
            // Walks the message type 05 rows of this book in key order. The sequence 00 row only
            // sets allCorrect and is then skipped.
            found = aps.equalGreat(bookNo+"05");
            while (found && aps.get("bookNo").compareTo(bookNo)==0
            &&aps.get("messageType").compareTo("05")==0 ) {
                
                if (aps.get("sequence").compareTo("00") == 0) {
                    allCorrect = aps.get("messageCode").compareTo("") == 0;
                    found = aps.next();
                    continue;
                }
                
                // messageCode layout: characters 0 to 4 are the person code, 5, 6 and 7 are single
                // flags, and an optional 9th character is the death flag. At least eight
                // characters are required.
                String mndCode = aps.get("messageCode").substring(0,5);
                String alc = aps.get("messageCode").substring(5,6);
                String ch = aps.get("messageCode").substring(6,7);
                String hiv = aps.get("messageCode").substring(7,8);
                String dth = "";
                if (aps.get("messageCode").length() > 8) {
                    dth = aps.get("messageCode").substring(8,9);
                }
                String docCode = "";
                
                // The fixed MedID codes map straight to their slots. Otherwise the character after
                // position 4 is matched against each slot's personType, and the first match wins.
                // Rows that match no slot are skipped.
                int index = -1;
                if (mndCode.compareTo(MedID.INSURED) == 0)
                    index = INS;
                else if (mndCode.compareTo(MedID.PARENT) == 0)
                    index = PAR;
                else if (mndCode.compareTo(MedID.FATHER) == 0)
                    index = FAT;
                else if (mndCode.compareTo(MedID.MOTHER) == 0)
                    index = MOT;
                else if (mndCode.compareTo(MedID.SPOUSE) == 0)
                    index = SPS;
                if (mndCode.startsWith("")) {
                    for (int i = 0; index < 0 && i < mdp.length; i ++)
                        if (mdp[i].get("personType").
                                compareTo(mndCode.substring(4)) == 0)
                            index = i;
                }
                if (index < 0) {
                    found=aps.next();
                    continue;
                }
                
                mdp[index].set("",alc);
                mdp[index].set("",ch);
                mdp[index].set("",hiv);
                mdp[index].set("death",dth);
                
                // The text row is keyed by bookNo, 05 and the sequence. When the hiv flag matches,
                // the message is split at '#' into the person name and the doctor code, so it must
                // contain '#'; otherwise the whole trimmed message is the name.
                if (apsDetail.equal(bookNo+"05"+aps.get("sequence"))){
                    if (hiv.compareTo("") == 0){
                        int px = apsDetail.get("message").indexOf("#");
                        mdp[index].set("personName",
                                apsDetail.get("message").substring(0,px));
                        docCode = apsDetail.get("message").substring(px + 1);
                    }else{
                        mdp[index].set("personName",
                                apsDetail.get("message").trim());
                    }
                }
                // docCode is reset for each row, so doctorCode is cleared when no '#' text was
                // read.
                mdp[index].set("doctorCode",docCode);
                
                Mrecord rec = apsInHealth;
                // Health rows are keyed by bookNo, sequence and medSequence. Each step jumps to
                // the first key at or after the incremented medSequence, so ranges handled by a
                // group test are skipped over.
                found = rec.equalGreat(bookNo+aps.get("sequence"));
                while (found && rec.get("bookNo").compareTo(bookNo)==0
                && rec.get("sequence").compareTo(aps.get("sequence")) == 0 ) {
                    
                    String mdNo = rec.get("medicalCode");
                    String md = rec.get("medSequence");
                    md = M.inc(md);
                    
                    //detail-type and aps codes are added as their own rows
                    if (Umed.isDetailType(mdNo) || mdNo.compareTo("65") == 0) {
                        // Detail-type and code 65 rows are inserted only for this person's slot,
                        // and only when the code exists in pcs.
                        if (pcs.equal(rec.get("medicalCode"))) {
                            System.out.println ("aps detail found = " +
                                    rec.get("detail"));
                            medInform.set("personType",type[index]);
                            medInform.set("testNo",rec.get("medicalCode"));
                            medInform.set("testName",pcs.get("testName"));
                            medInform.set("detail",rec.get("detail"));
                            medInform.set("rate",pcs.get("rate"));
                            medInform.set("inTable","");
                            medInform.set("group","");
                            medInform.set("status","");
                            medInform.insert();
                        }
                    }
                    else {
                        // Other codes update the row already inserted for this person, keyed by
                        // slot code plus test code. For a group test, the first four characters of
                        // detail are start and end sequences and are dropped from the stored
                        // detail.
                        if (medInform.equal(type[index] + rec.get("medicalCode"))) {
                            medInform.set("status","");
                            medInform.set("detail",rec.get("detail"));
                            if (Umed.isGroupTest(rec.get("medicalCode")))
                                medInform.set("detail",rec.get("detail").
                                        substring(4));
                            medInform.update();
                            
                            if (Umed.isGroupTest(rec.get("medicalCode"))) {
                                String start = rec.get("detail").substring(0,2);
                                String end = rec.get("detail").substring(2,4);
                                // Marks every sequence from start to end inclusive, then continues
                                // after end. For example, a detail beginning "0305" handles
                                // sequences 03, 04 and 05, and the next lookup starts after 05.
                                while (M.cmps(start, end) <= 0) {
                                    if (rec.equal(bookNo+aps.get("sequence")+start) &&
                                            medInform.equal(type[index]+rec.get("medicalCode"))) {
                                        medInform.set("status","");
                                        medInform.update();
                                    }
                                    start = M.inc(start);
                                }
                                mdNo = M.inc(end);
                                md = mdNo;
                            }
                        }
                    }
                    found = rec.equalGreat (bookNo + aps.get("sequence") + md);
                }
                found=aps.next();
            }
        }
        
        String expense = "0";
        
        //total expense
        Mrecord cumexp = CFile.opens("cunderwrite","appmedical"+suffix);
        // Sums totalExpense over this application's appmedical rows. A row whose bookNo equals the
        // current book, after its first character was dropped, is left out, and every row counts
        // when no book was given.
        found = cumexp.equalGreat(applNo);
        while (found) {
            if (cumexp.get("applicationNo").compareTo(applNo) == 0) {
                    if (bookNo == null || cumexp.get("bookNo").compareTo(bookNo) != 0)
                        expense = M.addnum(expense,cumexp.get("totalExpense"));
            }
            else break;
            found = cumexp.next();
        }
        System.out.println ("TOTAL EXPENSE  = " + expense) ;
        // Person records are written in slot order, matching type.
        for (int i=0; i<mdp.length; i++) {
            medPerson.insert(mdp[i]);
        }
        medInform.close();
        medPerson.close();
        // Result order: person file name, inform file name, allCorrect, allMedical, expense and
        // signDate.
        Vector out=new Vector();
        out.add(medPersFile);
        out.add(medInformFile);
        out.add((Object)(new Boolean(allCorrect)));
        out.add(allMedical);
        out.add(expense);
        out.add(signDate);
        return out ;
    }
    
    /**
     * Fills the names and ages in mdp, so mdp and DPD must already be set. The parent's name goes
     * to PAR and also to FAT or MOT, chosen by a field test, and may then be overwritten by the
     * relationship scan below.
     */
    private void fillPersonName(String suffix,String applNo,
            Record applInsured, Record applParent, Record spouse, Vector payer) throws Exception {
        //insured name
        mdp[INS].set("personName",UNW.getFullName(applInsured));
        mdp[INS].set("",applInsured.get(""));
        mdp[INS].set("age",applInsured.get("insureAge"));
        
        if (spouse != null) {
            mdp[SPS].set("personName",UNW.getFullName(spouse));
            mdp[SPS].set("",spouse.get(""));
            mdp[SPS].set("age",spouse.get("age"));
        }
        
        if (applParent != null) {
            mdp[PAR].set("personName",UNW.getFullName(applParent));
            mdp[applParent.get("").compareTo("")==0?FAT:MOT].
                    set("personName",UNW.getFullName(applParent));
            mdp[PAR].set("",applParent.get(""));
            mdp[PAR].set("age",applParent.get("age"));
        }
        
        mdp[FAT].set("","");
        mdp[MOT].set("","");
        
        // Scans two relation files, the second being payer plus suffix. The person key is applNo
        // plus payKey[i] plus the row's sequence. Relationship 04 names MOT and 05 names FAT, and
        // a later match overwrites an earlier one.
        String reltMasic[] = {"","payer"};
        String payKey[] = {"","" };
        Mrecord person = CFile.opens("cunderwrite","person"+suffix);
        for (int i=0; i<reltMasic.length; i++) {
            Mrecord payerFile = CFile.opens("cunderwrite",reltMasic[i]+suffix);
            boolean ok2 = payerFile.equalGreat(applNo);
            while (ok2) {
                if (payerFile.get("applicationNo").compareTo(applNo) != 0)
                    break;
                String relation = payerFile.get("relationshipCode");
                if (relation.compareTo("04")==0) {
                    if (person.equal(applNo+payKey[i]+payerFile.get("sequence"))) {
                        mdp[MOT].set("personName",UNW.getFullName(person));
                    }
                } else {
                    if (relation.compareTo("05")==0) {
                        if (person.equal(applNo+payKey[i]+payerFile.get("sequence"))) {
                            mdp[FAT].set("personName",UNW.getFullName(person));
                        }
                    }
                }
                ok2=payerFile.next();
            }
        }
        
        // The payer list is in the same order that built the type slots, so payer i fills slot
        // DPD+i.
        for (int i=0; i < payer.size(); i++) {
            Record ps = (Record) payer.get(i);
            mdp[DPD + i].set("personName",UNW.getFullName(ps));
            mdp[DPD + i].set("",ps.get(""));
            mdp[DPD + i].set("age",ps.get("age"));
        }
    }
    
    /**
     * Creates one blank record per type entry and copies in its slot code, which is what result
     * later matches against the person code and writes to the person file.
     */
    private void initMedPerson() {
        mdp = new Rmedperson[type.length];
        for (int i=0; i<mdp.length; i++) {
            mdp[i] = new Rmedperson();
            mdp[i].set("personType",type[i]);
            mdp[i].set("personName","");
            mdp[i].set("","");
            mdp[i].set("","");
            mdp[i].set("","");
            mdp[i].set("death","");
            mdp[i].set("doctorCode","");
            mdp[i].set("","");
        }
    }
    
}
