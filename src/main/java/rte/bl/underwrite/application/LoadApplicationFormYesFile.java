/*
 * Builds an AppSet for one Yes-file application. It reads the application and payment load rows
 * for a lot and application number, writes default values and copied values into the application
 * and bank-detail temp records, and then adds address, phone, beneficiary, payer and one life
 * rider entry. result expects four strings in fixed order: bank code, lot ID, Yes application
 * number and teller branch. Everything gathered goes into the shared set field, and set.sent()
 * turns it into the nested byte-array lists returned to the caller.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.RiderType;

import java.util.ArrayList;

import layout.bean.adc.DmaddressloadBean;
import layout.bean.adc.DmaddressloadRecord;
import layout.bean.adc.DmapplicationloadBean;
import layout.bean.adc.DmapplicationloadRecord;
import layout.bean.adc.DmpaymentloadBean;
import layout.bean.adc.DmpaymentloadRecord;
import layout.bean.adc.YesfilelogBean;

import manit.M;
import manit.Masic;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.adc.ReformAddress;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmaddressloadAdc;
import rte.bl.underwrite.datarequest.internal.SelectDmbeneficiaryloadAdc;
import rte.bl.underwrite.datarequest.internal.SelectDmpayerloadAdc;
import rte.bl.underwrite.datarequest.internal.SelectDmphoneloadAdc;

import utility.adc.ADCUtility;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.tempfile.TmpAdr;
import utility.underwrite.tempfile.TmpAppln;
import utility.underwrite.tempfile.TmpBankAppDet;
import utility.underwrite.tempfile.TmpBnf;
import utility.underwrite.tempfile.TmpFAdr;
import utility.underwrite.tempfile.TmpName;
import utility.underwrite.tempfile.TmpPayer;
import utility.underwrite.tempfile.TmpPhone;
import utility.underwrite.tempfile.TmpRider;

/**
 * Runs as an MrteUsr job; the user passed to every AdcCenter lookup is not declared here and comes
 * from the superclass chain.
 */
public class LoadApplicationFormYesFile extends MrteUsr {
    /**
     * Rebuilt from scratch on each result call, so it only ever holds the application loaded by
     * the latest call.
     */
    AppSet set;

    /**
     * Switches to local mode before execute, prints the result, then passes the result value's
     * string form to Masic.purge.
     */
    public static void main(String[] args) {
        PublicRte.setRemote(false);
        LoadApplicationFormYesFile gt = new LoadApplicationFormYesFile();

        Result rs = gt.execute(UserInfo.getInstance(), args);

        System.out.println(rs.status());
        System.out.println(rs.value().toString());

        String fname = rs.value().toString();
        System.out.println("fname = " + fname);
        Masic.purge(fname);
    }

    /**
     * The parameter must pass CheckParam.checkObjectArray with a length of 4; the same check runs
     * once for the log line and once for the answer.
     */
    public boolean paramOK(Object p) {
        System.out.println("paramOK"+CheckParam.checkObjectArray(p, 4));

        return CheckParam.checkObjectArray(p, 4);
    }

    @Override
    public Object result(Object p) throws Exception {
        ReformAddress reformClass = new ReformAddress();
        String bankCode = null;
        String lotID = null;
        String yesAppNo = null;
        String tlbranch = null;
        boolean forHQ = true;

        // Each element is cast to String, so an element of another type throws ClassCastException
        // here.
        Object[] po = (Object[]) p;
        bankCode = (String) po[0];
        lotID = (String) po[1];
        yesAppNo = (String) po[2];
        tlbranch = (String) po[3];

        System.out.println("===In LoadApplicationFormApproveLoanFile===="
                           + bankCode + " " + lotID + yesAppNo);

        AdcCenter adcCenter=new AdcCenter();
        // Both the application row and the payment row are keyed by lot ID plus application
        // number; when either is missing, Mrte.exit is called with code 9 before the bean is
        // turned into a Record.
        DmapplicationloadBean yesappBean = adcCenter.
                getDmapplicationloadByApplicationNo(user,lotID, yesAppNo);

        if (yesappBean == null) {
            Mrte.exit(M.stou("ไม่พบข้อมูล Yes File"), 9);
        }
        Record yesappFile = DmapplicationloadRecord.getRecord(yesappBean);
        //Read Data From Yes File Payment
        DmpaymentloadBean yespayBean = adcCenter.
                getDmpaymentloadByApplicationNo(user,lotID,yesAppNo);

        if (yespayBean == null) {
            Mrte.exit(M.stou("ไม่พบข้อมูล Yes File Payment"), 9);
        }
        Record yespayFile = DmpaymentloadRecord.getRecord(yespayBean);
        // yymm and appno get fixed filler values from M.clears rather than real numbers, and every
        // sub-record is initialised before any field is written, so unset fields keep their init
        // values.
        set = new AppSet();
        set.yymm = M.clears('7',4);
        set.appno = M.clears('0',9);
        set.app = new TmpAppln();
        set.app.initRecord();
        set.bdet = new TmpBankAppDet();
        set.bdet.set(' ');
        set.contact = new TmpAdr();
        set.contact.initRecord();
        set.local_2 = new TmpFAdr();
        set.local_2.initRecord();
        set.current = new TmpFAdr();
        set.current.initRecord();
        set.office = new TmpFAdr();
        set.office.initRecord();
        set.bdet.set("income", "0");
        // PAID is a constant false, so paymentType is always written as "1".
        boolean PAID=false;

        // These are defaults: sendDate, idNo, effectiveDate, preName, tempRpNo, weight, height and
        // agent are written again further down, and national1 may be, so the later value wins.
        set.app.set("sendDate","00000000");
        set.app.set("class","N");
        set.app.set("paymentType", PAID ? "2" : "1");
        set.app.set("idNo", "");
        set.app.set("effectiveDate", DateInfo.sysDate());
        set.app.set("branch",tlbranch); //Branch
        set.app.set("payDate", M.clears('0',8));
        set.app.set("tempRpNo", M.clears('0',8));
        set.app.set("totalPaid", "0");
        set.app.set("medical","N");
        set.app.set("preName", "000000");
        set.app.set("submitNo",M.clears('0',6));
        set.app.set("occupationType","2");
        set.app.set("policyNo", M.clears('0',8));
        set.app.set("sendDate", M.clears('0',8));
        set.app.set("receiveDate", M.clears('0',8));
        set.app.set("submitOnlineDate",M.clears('0',8));
        set.app.set("receiveApp",M.clears('0',8)); //ดึงวันที่จากไฟล์ yesfilelog
        set.app.set("agent", bankCode + M.clears('0', 5));
        set.app.set("loan_period", "0");
        set.app.set("firstPay", "1");
        // License number and sale name depend on the bank code, while docType, loanType and cash
        // depend on the teller branch.
        set.app.set("licenseNo", BankAssure.licenseNo(bankCode));
        set.app.set("saleName",BankAssure.licenseName(bankCode));
        set.bdet.set("docType", BankAssure.getDocType(tlbranch));
        set.app.set("loanType", BankAssure.getLoanType(tlbranch));
        set.app.set("cash", BankAssure.getPayType(tlbranch));
        set.app.set("tempRpNo", M.clears('0', 12));
        set.app.set("national1", "THA");
        set.app.set("national2", "THA");
        set.app.set("loanApproveDate", M.clears('0', 8));
        set.app.set("weight", "000.00");
        set.app.set("height", "000.0");

        // effectiveDate comes from the payment row's payDate; the other copied fields come from
        // the application row, with insuredAge stored as insureAge and sum and premium stored as
        // lifeSum and totalPrem.
        set.app.set("status", "O");
        set.app.set("idNo",yesappFile.get("idNo"));
        set.app.set("applicationDate",yesappFile.get("applicationDate"));
        set.app.set("effectiveDate",yespayFile.get("payDate"));
        set.app.set("planCode", yesappFile.get("planCode"));
        set.app.set("preName", yesappFile.get("preName"));
        set.app.set("firstName", yesappFile.get("firstName"));
        set.app.set("lastName", yesappFile.get("lastName"));
        set.app.set("birthDate", yesappFile.get("birthDate"));
        set.app.set("insureAge", yesappFile.get("insuredAge"));
        // Weight and height go through M.multiply by "1" with 2 and 1 as the last argument,
        // matching the 000.00 and 000.0 defaults.
        set.app.set("weight", M.multiply(yesappFile.get("weight"),"1",2));
        set.app.set("height", M.multiply(yesappFile.get("height"),"1",1));
        set.app.set("sex", yesappFile.get("sex"));
        set.bdet.set("marriageStatus", yesappFile.get("marriageStatus"));
        set.app.set("occCode", getOccupationCode(yesappFile.get("occupation")));
        set.app.set("mode", yesappFile.get("mode"));
        set.app.set("period", yesappFile.get("period"));
        set.app.set("lifeSum", yesappFile.get("sum"));
        set.app.set("totalPrem", yesappFile.get("premium"));
        // saleEmp and refEmp both receive the source agent value through M.setlen with length 8.
        set.bdet.set("saleEmp", M.setlen(yesappFile.get("agent"), 8));

        set.bdet.set("refEmp", M.setlen(yesappFile.get("agent"), 8));
        // Final agent value is the bank code followed by "HQ001", replacing the earlier
        // bank-code-plus-filler form.
        set.app.set("agent", bankCode + "HQ001");
        set.app.set("cardType", "01");
        set.app.set("noFreeLook", "S");
        // Nationality overrides the "THA" default only when it is non-blank after trimming;
        // national2 always stays "THA".
        if (yesappFile.get("nationality").trim().length() > 0) {
            set.app.set("national1", yesappFile.get("nationality"));
        }

        // Replaces the "0" income default with the source income.
        set.bdet.set("income", yesappFile.get("income"));
        // A previous-name record is added only when the old first name is non-blank; the old
        // pre-name and last name are copied trimmed even if they are blank.
        if (yesappFile.get("oldFirstName").trim().length() > 0) {
            TmpName tmp = new TmpName();
            tmp.set(' ');
            tmp.set("preName", yesappFile.get("oldPreName").trim());
            tmp.set("firstName", yesappFile.get("oldFirstName").trim());
            tmp.set("lastName", yesappFile.get("oldLastName").trim());
            set.tName.insertRecord(tmp);
        }
        //Set Receive Date
        System.out.println("lotID = " + lotID);
        // receiveApp takes the log's sysDate only when a yesfilelog row exists for the lot;
        // otherwise it keeps its default.
        YesfilelogBean yesfilelogBean = adcCenter.getYesfilelogByLotID(user,lotID);
        if(yesfilelogBean!=null){
            set.app.set("receiveApp",yesfilelogBean.getSysDate());
            System.out.println("receiveDate ="+set.app.get("receiveDate"));
        }
        boolean haveLocal = false;
        //================Address Area===============================
        SelectDmaddressloadAdc dmaddressloadAdc = new SelectDmaddressloadAdc();
        // Each address row is reformatted by ReformAddress.getAddress, where element 0 is the
        // address text and element 1 is the tumbon. The first character of addressType picks the
        // slot: '3' fills both contact and current, '1' fills local_2 and '2' fills office, and
        // rows of any other type are ignored. A later row of the same type replaces an earlier
        // one, and an empty addressType throws StringIndexOutOfBoundsException.
        XTempList listaddress = dmaddressloadAdc.selectByApplicationNo(lotID,yesAppNo);
         for (boolean ast = listaddress.first(); ast; ast = listaddress.next()) {
            Record rFAdr = new TmpFAdr().copy();

            // listaddress.getRecord is given a DmaddressloadRecord built from a new bean, and its
            // return is what getAddress reformats.
            String[] rfAdd = reformClass.getAddress(listaddress.getRecord(DmaddressloadRecord.getRecord(DmaddressloadBean.newInstance())));

            // countryCode is set only on the TmpFAdr record; the contact TmpAdr record gets
            // address, tumbon and zipCode alone.
            rFAdr.set("countryCode", "THA");
            rFAdr.set("address", rfAdd[0]);
            rFAdr.set("tumbon", rfAdd[1]);
            rFAdr.set("zipCode",listaddress.get("zipCode"));

            if (listaddress.get("addressType").charAt(0)=='3') {
                set.contact = new TmpAdr();
                Record rc = new TmpAdr().copy();
                rc.set("address", rfAdd[0]);
                rc.set("tumbon", rfAdd[1]);
                rc.set("zipCode",listaddress.get("zipCode"));
                set.contact.setValue(rc);

                set.current = new TmpFAdr();
                set.current.setValue(rFAdr);

            } else if (listaddress.get("addressType").charAt(0)=='1') {
                set.local_2 = new TmpFAdr();
                set.local_2.setValue(rFAdr);
                System.out.println("B------");
                haveLocal = true;

            } else if (listaddress.get("addressType").charAt(0)=='2') {
                set.office = new TmpFAdr();
                System.out.println("D------");
                set.office.setValue(rFAdr);
            }
            System.out.println("E------");

            System.out.println("End Set Address ");
        }

//================Phone Area===============================
        SelectDmphoneloadAdc dmphoneloadAdc = new SelectDmphoneloadAdc();
        // The stored type is recomputed by getTypePhone from the number. Source types H, M and F
        // go into both the contact and current phone lists, O goes into office, and anything else
        // is dropped. Example: source type "H" with number "0812345678" is stored as type "M" in
        // tContact and tCurrent.
        XTempList listphone = dmphoneloadAdc.selectByApplicationNo(lotID, yesAppNo);
        for (boolean ast = listphone.first(); ast; ast = listphone.next()) {
            TmpPhone tmp = new TmpPhone();
            tmp.set("type",getTypePhone(listphone.get("type"),listphone.get("phoneNo")));
            tmp.set("phoneNo",listphone.get("phoneNo"));
            tmp.set("extension",listphone.get("extension"));
 System.out.println("phone "+listphone.get("type") + "::" + tmp.get("type"));
            if (listphone.get("type").compareTo("H") == 0 ||
                listphone.get("type").compareTo("M") == 0 ||
                listphone.get("type").compareTo("F") == 0) {
                // The same TmpPhone instance is inserted into both lists.
                set.tContact.insertRecord(tmp);
                set.tCurrent.insertRecord(tmp);
            } else if (listphone.get("type").compareTo("O") == 0){
                set.tOffice.insertRecord(tmp);
            }
        }
//================Beneficiary Area===============================
        SelectDmbeneficiaryloadAdc dmbeneficiaryloadAdc = new SelectDmbeneficiaryloadAdc();
        // Beneficiary rows are copied one for one; personFlag becomes type, and percentShare goes
        // through M.multiply with 2 as the last argument.
        XTempList listben = dmbeneficiaryloadAdc.selectByApplicationNo(lotID, yesAppNo);
        for (boolean ok = listben.first(); ok; ok = listben.next()) {
            TmpBnf tmp = new TmpBnf();
            tmp.set(' ');
            tmp.set("sequence", listben.get("sequence"));
            tmp.set("type", listben.get("personFlag"));
            tmp.set("relationshipCode", listben.get("relationshipCode"));
            tmp.set("preName", listben.get("preName"));
            tmp.set("firstName", listben.get("firstName"));
            tmp.set("lastName", listben.get("lastName"));
            tmp.set("percentShare", M.multiply(listben.get("percentShare"),
                    "1", 2));
            tmp.set("birthDate", listben.get("birthDate"));
            set.tBnf.insertRecord(tmp);
        }

//================Payer Area===================================
        SelectDmpayerloadAdc dmpayerloadAdc = new SelectDmpayerloadAdc();
        XTempList listpay = dmpayerloadAdc.selectByApplicationNo(lotID, yesAppNo);
        // Payer sequence is numbered here from "1" and advanced with M.addnum for each row instead
        // of being read from the source. Each payer gets type "P", a percentShare of "100" and a
        // zero birth date.
        String seq = "1";
        for (boolean ok = listpay.first(); ok; ok = listpay.next()) {
            TmpPayer tmp = new TmpPayer();
            tmp.set(' ');
            tmp.set("sequence", seq);
            tmp.set("type", "P");
            tmp.set("relationshipCode", listpay.get("relationship"));
            tmp.set("preName", listpay.get("preName"));
            tmp.set("firstName", listpay.get("firstName"));
            tmp.set("lastName", listpay.get("lastName"));
            tmp.set("lastName", listpay.get("lastName"));
            tmp.set("birthDate", "00000000");
            tmp.set("idNo", listpay.get("idNoPayer"));
            tmp.set("percentShare", "100");
            set.tPayer.insertRecord(tmp);
            seq = M.addnum(seq, "1");
        }

        PlanSpec.getPlan(set.app.get("planCode"));

        // Exactly one life rider is added, carrying the application row's sum and premium and
        // status "N".
        TmpRider tmp = new TmpRider();
        tmp.set(' ');
        tmp.initRecord();
        tmp.set("riderType", RiderType.LIFE);
        tmp.set("sum", yesappFile.get("sum"));
        tmp.set("premium", yesappFile.get("premium"));
        tmp.set("status", "N");
        set.tRider.insertRecord(tmp);

 System.out.println("LoadApplication=======salesID:"+set.app.get("salesID"));
        // The lists produced by set.sent() are the job's result value.
        ArrayList<ArrayList<byte[]>> listAppSet = set.sent();
        return listAppSet;

    }

    /**
     * Classification uses only the number's prefix: "0912345678" gives "M", and "0212345678" gives
     * "T".
     */
    String getTypePhone(String typeP, String s){

        if(s.startsWith("06") || s.startsWith("08") || s.startsWith("09")) {
            return "M";
        } else {
            return "T";
        }
     }

     /**
      * Maps the source occupation with ADCUtility; when M.itis(c, '0') is true the code "26" is
      * used instead.
      */
     String getOccupationCode(String s) {

         String c = ADCUtility.getOccupationCode(s);
         if (M.itis(c,'0')) {
             c = "26";
         }
         return c;
    }

}
