/*
 * Builds a TmpHpol record, held in tmp, for one mortgage certificate named by a 12-character
 * reference (4-character policy, 8-character certificate). The constructor first reads the
 * certificate's riders: for MRTA/PA plans each becomes a TmpRider, and otherwise only the TPD,
 * AME, TD and ADD sums are copied into tmp fields. It then loads the certificate and, if one is
 * found, adds a life rider plus TPD and ADD riders when their premiums are non-zero. Everything is
 * then handed to tmp.fromCertCL together with the person detail and the optional detcert record.
 * When no certificate record is found, tmp is left null.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.bean.mortgage.CertBean;
import layout.bean.mortgage.CertRecord;
import layout.bean.mortgage.DetcertRecord;
import layout.bean.mstperson.CompensateidBean;
import layout.bean.mstperson.CompensateidRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.master.Rpersondetail;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.MortgageData;

import utility.cfile.XTempList;
import utility.grouplife.mortgage.MortgageService;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.tempfile.TmpHpol;
import utility.underwrite.tempfile.TmpRider;

public class Hcert {
    /**
     * Holds the result; it is null after construction when no certificate record exists.
     */
    TmpHpol tmp;
    //R98300000060
    String polno;
    String certno;
    String keyRef;
    private MortgageData mortgageData;
    private UserInfo user;

    public static void main(String[] args)throws Exception{
        new Hcert(UserInfo.getInstance(), 'I', "R98300000060");
    }
    public Hcert(char infoType,String refString)throws Exception{
        this(UserInfo.getInstance(), infoType, refString);
    }
    public Hcert(UserInfo user,char infoType, String refString) throws Exception{

        mortgageData = new MortgageData();
        this.user = user;
        tmp = new TmpHpol();
        tmp.init();
        tmp.set("infoType",String.valueOf(infoType));
        // A reference ending in "N" marks the entry unselected; any other ending gives "Y".
        tmp.set("select",refString.endsWith("N")?"N":"Y");
        tmp.set("type","I");
        tmp.set("sequence","00");
        // refString needs at least 12 characters; "R98300000060" gives polno "R983" and certno
        // "00000060".
        polno = refString.substring(0,4);
        certno = refString.substring(4,12);
        tmp.set("key",refString.substring(0,12));
        Vector<TmpRider> rider = new Vector<TmpRider>();
        XTempList riders = mortgageData.selectCertriderByCertNo(polno,certno);
        for(boolean gotData = riders.first();gotData;gotData=riders.next()){
            // The plan check depends only on polno, so for a given certificate every rider takes
            // the same branch.
            if(PlanType.isMRTAPAPlan(polno)){
                TmpRider riderPack = new TmpRider();
                riderPack.initRecord();
                riderPack.set("riderType",riders.get("riderType"));
                // Each amount goes through M.addnum with "0" at scale 0 before M.setlen fixes its
                // width, 9 for sum and 8 for premium and extra premium.
                riderPack.set("sum",M.setlen(M.addnum(riders.get("sum"),"0",0),9));
                riderPack.set("premium",M.setlen(M.addnum(riders.get("premium"),"0",0),8));
                riderPack.set("status",riders.get("riderStatus"));
                riderPack.set("extraPremium",M.setlen(M.addnum(riders.get("extraPremium"),"0",0),8));
                rider.addElement(riderPack);
            }else{
                // Only sums are copied here, so a later rider of the same type overwrites an
                // earlier one's sum.
                if(RiderType.isTPD(riders.get("riderType"))){
                    tmp.set("sumTPD",riders.get("sum"));
                }

                if(RiderType.isAME(riders.get("riderType"))){
                    tmp.set("sumAME",riders.get("sum"));
                }
                if(RiderType.isTD(riders.get("riderType"))){
                    tmp.set("sumTD",riders.get("sum"));
                }
                if(RiderType.isADD(riders.get("riderType"))){
                    tmp.set("sumADD",riders.get("sum"));
                }
            }
        }
        System.out.println("Hcert      bing===="+polno+certno);
        CertBean certBean = mortgageData.getCertByCertNo(user, polno, certno);
        Record record = null;
        if(certBean!= null){
            record = CertRecord.getRecord(certBean);
        }
        
        if(record != null){
            TmpRider riderLife = new TmpRider();
            riderLife.initRecord();
            riderLife.set("riderType",RiderType.LIFE);
            // The life sum is the claim amount MortgageService computes from a copy of the
            // certificate as of the system date, not a stored sum.
            riderLife.set("sum",M.setlen(MortgageService.getClaimAmount(record.copy(), DateInfo.sysDate()),9));
            riderLife.set("premium",M.setlen(M.addnum(record.get("lifePremium"),"0",0),8));
            riderLife.set("status","N");
            // A non-zero extraPremium switches the status from "N" to "S" and appends ".0" to em,
            // so em "150" becomes "150.0".
            if(!M.itis(M.undot(record.get("extraPremium")),'0')){
                riderLife.set("status","S");
                riderLife.set("EmRate",record.get("em")+".0");
                riderLife.set("extraPremium",M.setlen(M.addnum(record.get("extraPremium"),"0",0),8));
            }
            rider.addElement(riderLife);

            // The TPD rider is added only when tpdPremium is non-zero, and it reuses the same
            // computed claim amount as the life rider.
            if(!M.itis(M.undot(record.get("tpdPremium")),'0')){
                TmpRider riderTPD = new TmpRider();
                riderTPD.initRecord();
                riderTPD.set("riderType",M.stou("ททท"));
                riderTPD.set("sum",M.setlen(MortgageService.getClaimAmount(record.copy(), DateInfo.sysDate()),9));
                riderTPD.set("premium",M.setlen(M.addnum(record.get("tpdPremium"),"0",0),8));
                riderTPD.set("status","N");
                if(!M.itis(M.undot(record.get("extraTpdPremium")),'0')){
                    riderTPD.set("status","S");
                    // Unlike the life rider, the TPD rate goes through M.addnum at scale 1 instead
                    // of having ".0" appended.
                    riderTPD.set("EmRate",M.addnum(record.get("tpd"),"0",1));
                    riderTPD.set("extraPremium",M.setlen(M.addnum(record.get("extraTpdPremium"),"0",0),8));
                }
                rider.addElement(riderTPD);
            }
            // The ADD rider takes accidentSum from the record directly rather than a computed
            // claim amount.
            if(!M.itis(M.undot(record.get("addPremium")),'0')){
                TmpRider riderADD = new TmpRider();
                riderADD.initRecord();
                riderADD.set("riderType",M.stou("อออ"));
                riderADD.set("sum",M.setlen(record.get("accidentSum"),9));
                riderADD.set("premium",M.setlen(M.addnum(record.get("addPremium"),"0",0),8));
                riderADD.set("status","N");
                rider.addElement(riderADD);
            }
            // For products BankAssure does not report as TLP, this replaces any sumADD set in the
            // rider loop with the certificate's accidentSum.
            if(!BankAssure.isTLPProduct(record.get("policyNo"))){
                tmp.set("sumADD",record.get("accidentSum"));
            }
            Record namerec = NameRecord.getRecord(NameBean.newInstance());
            Record personrec = PersonRecord.getRecord(PersonBean.newInstance());
            Record compensaterec = CompensateidRecord.getRecord(CompensateidBean.newInstance());
            Rpersondetail rperson = MortgageService.getPersonDetail(record.get("nameID"));
            
            Record detcert = DetcertRecord.getRecord(mortgageData.getDetcertByCertNo(UserInfo.getInstance(),polno,certno));
            // detcert is optional; fromCertCL receives null in its place when the lookup gives no
            // record.
            if(detcert!=null){
                tmp.fromCertCL(record.copy(), detcert.copy(), rperson, rider);
            }
            else{
                tmp.fromCertCL(record.copy(), null, rperson, rider);
            }
        }else{
            tmp = null;
        }
    }
}
