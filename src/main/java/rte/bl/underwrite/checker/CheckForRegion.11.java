package rte.bl.underwrite.checker;
import insure.PlanType;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Record;
import manit.rte.Result;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.underwrite.MessageText;

/**
 * A CheckForRegion runs region and branch underwriting checks on the application record apRc. A
 * failed check ends the run through Mrte.exit with either SEND_TO_HEAD or CONDITION.
 */
public class CheckForRegion extends MrteUsr {
    
    MessageText MT = new MessageText();
    
    private int SEND_TO_HEAD=101;
    private int CONDITION=107;
    
    Record apRc;
    String yymm;
    Record fatFile;
    
    int RD_ACC1 = 0;
    int RD_ACC2 = 1;
    int RD_ACC3 = 6;       
    int RD_KJ1  = 3;
    int RD_KJ2  = 4;    
    
    private ComplianceData complianceData;
    private CbranchCenter cbranchCenter;
    private AdcCenter adcCenter;
    
   

    /**
     * PA plans and plans flagged as exempt skip every FATCA step, including the US-indicia and
     * answer-change checks.
     */
    private void checkFatca() throws Exception{
        if( PlanType.isPAPlan(apRc.get("planCode")) || PlanType.isNotCheckFatca(apRc.get("planCode")))
            return;
        
        System.out.println("-------CheckFatca--------");

        boolean checkMaxCV =checkMaxCV();
        System.out.println("CheckForRegion ==== Check MaxCV: ====="+checkMaxCV);

        String s = apRc.get("payDate");            
        
        Record nbFile;
        if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))){
            BankmovementBean bankmovementBean = adcCenter.getBankmovementByTempPolicyNo(user, apRc.get("agent").substring(0, 3), apRc.get("tempPolicyNo"));
            nbFile = (bankmovementBean != null) ? BankmovementRecord.getRecord(bankmovementBean) : null;
            // The date fields are fixed-width digit strings, so a plain string compare orders them
            // by date. Records received before the first cutoff skip the FATCA check entirely.
            if( nbFile!=null && nbFile.get("receiveDate").compareTo("25570701")<0)
                return;
            
            
            // Between the two cutoffs, a missing or all-X answer can still pass when bodCanApprove
            // allows it and the max-CV check is false. From the second cutoff on, it always leads
            // to a condition exit.
            if(nbFile.get("receiveDate").compareTo("25570801")<0){
                
                boolean bodCanApprove =bodCanApprove("FATCA");
                System.out.println("CheckForRegion ==== Bank Check FatCaFrom =====:" + apRc.get("tempPolicyNo"));
                fatFile=complianceData.getFatcaRecordByReferenceNo(user, apRc.get("tempPolicyNo"));
                // An empty answer, or a four-character answer made up only of 'X', counts as
                // having no FATCA data.
                if(fatFile == null || fatFile.get("answer").trim().length() == 0 || (fatFile.get("answer").trim().length()==4 && M.itis(fatFile.get("answer"), 'X'))){
                    System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));                    
                    if(checkMaxCV)
                    {
                        Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION);                        
                    }
                    else{
                        if(bodCanApprove)
                            return;
                        Mrte.exit((M.stou("\u0e02\u0e2d\u0e2d\u0e19\u0e38\u0e42\u0e25\u0e21 /\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 FATCA ")),CONDITION);
                    }
                }
                // An answer holding an 'X' but none of '1', '2', '3' or 'N' counts as incomplete.
                if(fatFile.get("answer").indexOf("1") < 0 && fatFile.get("answer").indexOf("2") < 0 && fatFile.get("answer").indexOf("3") < 0 && fatFile.get("answer").indexOf("N") < 0 && fatFile.get("answer").indexOf("X") >= 0){
                    if(checkMaxCV)
                    {
                        Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION);
                    }
                    else{
                        if(bodCanApprove)
                            return;
                        Mrte.exit((M.stou("\u0e02\u0e2d\u0e2d\u0e19\u0e38\u0e42\u0e25\u0e21 /\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 FATCA \u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")),CONDITION);

                    }
                }           
            }else{
                System.out.println("CheckForRegion ==== Bank Check FatCaFrom =====:" + apRc.get("tempPolicyNo"));
                fatFile=complianceData.getFatcaRecordByReferenceNo(user, apRc.get("tempPolicyNo"));
                if(fatFile == null || fatFile.get("answer").trim().length() == 0 || (fatFile.get("answer").trim().length()==4 && M.itis(fatFile.get("answer"), 'X'))){
                    System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));
                    Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION);                        
                }
                if(fatFile.get("answer").indexOf("1") < 0 && fatFile.get("answer").indexOf("2") < 0 && fatFile.get("answer").indexOf("3") < 0 && fatFile.get("answer").indexOf("N") < 0 && fatFile.get("answer").indexOf("X") >= 0){
                    Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION); 
                }                    
            }
        }else{
            if(apRc.get("payDate").compareTo("25570701")<0)
                return;

            // For non-ADC cases between the cutoffs, the check only applies when the max-CV check
            // is true.
            if(!checkMaxCV && s.compareTo("25570801")<0)
                return;
            
            System.out.println("CheckForRegion ==== Region Check FatCaFrom =====:" + apRc.get("tempPolicyNo"));
            fatFile=complianceData.getFatcaRecordByReferenceNo(user, apRc.get("tempPolicyNo"));
            if(fatFile == null){
                System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));
                Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/ FATCA")),CONDITION);
            }
            // Here the answer must be non-empty and numeric. This rule is stricter than the
            // character tests used in the ADC branches.
            if((fatFile.get("answer").trim().length() == 0) ||!M.numeric(fatFile.get("answer") )){
                Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/ FATCA")),CONDITION);
            }
        }
        
        // The US-indicia test runs before the answer-change test, so a case hitting both reports
        // the US-indicia message.
        System.out.println("CheckForRegion ==== Check USIndicia =====KKKKK");
        
        if(isUsIndicia(apRc.get("tempPolicyNo"))){           
            System.out.println("======= US INDICIA ========= SEND_TO_HEAD");
            if(Branch.isADC(apRc.get("branch"))){
                Mrte.exit(MT.US_INDICIA, SEND_TO_HEAD);
            }
            else
                Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")),SEND_TO_HEAD);
        }
        
        if(answerChange(apRc.get("tempPolicyNo"))){   
            System.out.println("======= Not Same Old Fatca  ========= SEND_TO_HEAD");
            if(Branch.isADC(apRc.get("branch"))){
                Mrte.exit(MT.CHANGE_FATCA, SEND_TO_HEAD);
            }
            else
                Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")),SEND_TO_HEAD);
        }
        
        System.out.println("======= Non US INDICIA And Fatca OK ========= CAN APPROVE");
    }
    
    void checkAML() throws Exception{
        System.out.println("-- JAZZ checkAML");
        // Occupation types that compare above "40" under M.cmps go straight to head office.
        // Nothing after this point is needed for those cases.
        if (M.cmps(apRc.get("occupationType"), "40") > 0) {
            Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")), SEND_TO_HEAD);
        }

        System.out.println("-- JAZZ checkAML 1");
        Record nbFile;

        nbFile = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
        System.out.println("-- nbFile = " + (nbFile == null));

        if (nbFile != null) {
            System.out.println("-- JAZZ checkAML 2");
            if (CFile.isFileExist("cunderwrite", "foreignadr" + nbFile.get("yymm"))) {
                System.out.println("-- JAZZ checkAML 3");
                XTempList fadrFile = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, nbFile.get("applicationNo"));
                System.out.println("-- fadrFile size = " + fadrFile.recordSize());

                for (boolean n = fadrFile.first(); n; n = fadrFile.next()) {
                    // Any foreign address whose country code is not THA sends the case to head
                    // office. The first such row ends the loop.
                    if (!fadrFile.get("countryCode").equals("THA")) {
                        System.out.println("-- JAZZ checkAML 3.1");
                        Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")), SEND_TO_HEAD);
                    }
                }
                System.out.println("-- JAZZ checkAML 4");
            }
        }
    }
    private boolean isUsIndicia(String tempPolicyNo) throws Exception{
        System.out.println("In Check isUsIndicia:"+tempPolicyNo+" ");                
        
        Record nbFile=cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, tempPolicyNo);
        Record insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user, tempPolicyNo);
        // Without both the application and the insured record, no indicator can be tested, so the
        // case counts as not US.
        if(nbFile==null || insFile==null)
                return false;
        
        // An ID number beginning with USA, or either nationality equal to USA, is enough on its
        // own. The ID prefix is tested only when the trimmed ID is longer than three characters.
        if(insFile.get("idNo").trim().length()>3 && insFile.get("idNo").substring(0,3).compareTo("USA")==0)
            return true;
        else if(insFile.get("national1").compareTo("USA")==0 || insFile.get("national2").compareTo("USA")==0)
            return true;
            
        System.out.println("isUsIndicia:"+tempPolicyNo+" idNo OK");
        
        // The foreign-address table is split by the application's yymm and may not exist for every
        // period, so its existence is checked before the query.
        if(DBFactory.isExist("foreignadr"+nbFile.get("yymm"), "cunderwrite")){
            XTempList foreignadrFile = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(nbFile.get("yymm"), nbFile.get("applicationNo"));
            for(boolean n=foreignadrFile.first();n;n=foreignadrFile.next()){
                if(foreignadrFile.get("countryCode").compareTo("USA")==0)
                    return true;
            }
        } 
                
            
        System.out.println("isUsIndicia:"+tempPolicyNo+" ForeignAdr OK");
        XTempList phoneFile=new SelectPhoneYYMMCunderwrite().selectByApplicationNo(nbFile.get("yymm"),nbFile.get("applicationNo"));
        for(boolean n=phoneFile.first();n;n=phoneFile.next()){                    
            // Any phone number whose first character is '1' counts as a US indicator.
            if(phoneFile.get("phoneNo").trim().length()>0 && phoneFile.get("phoneNo").charAt(0)=='1')
                return true;
        }
        
         System.out.println("isUsIndicia:"+tempPolicyNo+" Phone OK");
        // This overwrites the shared fatFile field that checkFatca filled earlier.
        fatFile=complianceData.getFatcaRecordByReferenceNo(user, tempPolicyNo);
        // Any FATCA answer that is not all '0' is treated as a US indicator. This test runs last,
        // after the identity, address and phone checks.
        if(fatFile!= null && !M.itis(fatFile.get("answer"), '0'))
            return true;
        
        System.out.println("isUsIndicia:"+tempPolicyNo+" Answer OK");
       return false;
    }    
    
    
    private boolean answerChange(String tempPolicyNo) throws Exception{
        fatFile=complianceData.getFatcaRecordByReferenceNo(user, tempPolicyNo);
        // A missing FATCA record counts the same as a changed answer and leads to the send-to-head
        // outcome in checkFatca.
        if(fatFile==null)   return true;
        
        String idNo = fatFile.get("idNo");
        String anser = fatFile.get("answer");
        String receiveDate = fatFile.get("receiveDate");        
        // An all-zero date lets the first qualifying history row pass the lower bound.
        String hisReceiveDate = "00000000";
        
        boolean sameFatca = false;
        System.out.println("Fatca AnswerChange:"+tempPolicyNo);
        
        XTempList fatcaHisFile = complianceData.selectFatcaByIdNo(idNo);        
        for(boolean flag=fatcaHisFile.first();flag;flag=fatcaHisFile.next()){
            // Only history rows from other references, dated no later than this record and no
            // earlier than the last row taken, count. So the last qualifying row decides the flag,
            // not any single mismatch. For example, rows dated 3, 5 and 9 against a receive date
            // of 7 leave the flag set by the row dated 5.
            if( fatcaHisFile.get("referenceNo").compareTo(tempPolicyNo)!=0 && fatcaHisFile.get("receiveDate").compareTo(hisReceiveDate)>=0 &&  fatcaHisFile.get("receiveDate").compareTo(receiveDate)<=0){                
                System.out.println("Fatca AnswerChange:"+tempPolicyNo+" anser:"+anser+" hisAnswer:"+fatcaHisFile.get("answer"));
                if(fatcaHisFile.get("answer").compareTo(anser)!=0)
                    sameFatca = true;
                else
                    sameFatca = false;
                
                hisReceiveDate=fatcaHisFile.get("receiveDate");
            }
        }
        
        XTempList mrtaFatcaHisFile = complianceData.selectFatca_mrtaByIdNo(idNo);
        // This loop is skipped when the main history already flagged a difference. It starts from
        // the last history date reached above, so both sources together act as one date-ordered
        // scan.
        for(boolean flag=mrtaFatcaHisFile.first() && !sameFatca;flag;flag=mrtaFatcaHisFile.next()){            
            if(mrtaFatcaHisFile.get("receiveDate").compareTo(hisReceiveDate)>=0 &&  mrtaFatcaHisFile.get("receiveDate").compareTo(receiveDate)<=0){                                
                if(mrtaFatcaHisFile.get("answer").compareTo(anser)!=0)
                    sameFatca = true;
                else
                    sameFatca = false;
                
                hisReceiveDate=mrtaFatcaHisFile.get("receiveDate");
            }
        }
        System.out.println("----------------- Same Fatca -----------"+tempPolicyNo);
       return sameFatca;
    }
  
    
    private String getHistory(int rdType, Ihistory ihistoryXXMM){        
        // The constants are not consecutive values, so each one must be matched explicitly. Any
        // other type falls back to "0".
        if(rdType == RD_ACC1)
            return ihistoryXXMM.get("rdAcc1");
        else if(rdType == RD_ACC2)
            return ihistoryXXMM.get("rdAcc2");
        else if(rdType == RD_ACC3){
            System.out.println("GetHis = "+ihistoryXXMM.get("rdAcc3"));
            return ihistoryXXMM.get("rdAcc3");
        }            
        else if(rdType == RD_KJ1)
            return ihistoryXXMM.get("rdKj1");
        else if(rdType == RD_KJ2)
            return ihistoryXXMM.get("rdKj2");
        else
            return "0";
    }
    
   
    private void checkTax(String tempPolicyNo, String oldIdForTaxID) throws Exception{
        System.out.println("-----checkNbnewappfield-----"+ tempPolicyNo+" "+ oldIdForTaxID);
        System.out.println("tempPolicyNo=" + tempPolicyNo);
        Result rs = PublicRte.getResult("blcunderwrite","rte.bl.branch.newcase.RteSearchNbnewappfield", 
                                                  new String[]{"0", tempPolicyNo});
        // If the lookup fails, the tax check is skipped without blocking approval.
        if(rs.status()!=0){
            System.out.println("Error : " + rs.value().toString());
            return;
        }
        
        // The service returns the tax ID at index 0 and the tax status at index 1.
        String[] tran = (String[])rs.value();
        String taxID = tran[0];
        String taxStatus = tran[1];
        System.out.println("taxID : "+ taxID);
        System.out.println("taxStatus : "+ taxStatus);
        // A first three characters of the old ID that are not numeric, together with an all-'0'
        // tax ID, mark a case that still needs a tax ID. The status '0' branch is tested first, so
        // the status message comes first.
        if(M.itis(taxStatus, '0') && !M.numeric(oldIdForTaxID.substring(0, 3)) && M.itis(taxID, '0')){ 
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e04\u0e27\u0e32\u0e21\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e1c\u0e22\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e15\u0e48\u0e2d\u0e01\u0e23\u0e21\u0e2a\u0e23\u0e23\u0e1e\u0e32\u0e01\u0e23")),SEND_TO_HEAD);
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e40\u0e25\u0e02\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1c\u0e39\u0e49\u0e40\u0e2a\u0e35\u0e22\u0e20\u0e32\u0e29\u0e35 (\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e0a\u0e32\u0e27\u0e15\u0e48\u0e32\u0e07\u0e0a\u0e32\u0e15\u0e34)")),SEND_TO_HEAD);
        }else if(M.itis(taxStatus, '0')){
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e04\u0e27\u0e32\u0e21\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e1c\u0e22\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e15\u0e48\u0e2d\u0e01\u0e23\u0e21\u0e2a\u0e23\u0e23\u0e1e\u0e32\u0e01\u0e23")),SEND_TO_HEAD);
        }else if((taxStatus.charAt(0)=='1' && !M.numeric(oldIdForTaxID.substring(0, 3)) && M.itis(taxID, '0'))){
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e40\u0e25\u0e02\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1c\u0e39\u0e49\u0e40\u0e2a\u0e35\u0e22\u0e20\u0e32\u0e29\u0e35 (\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e0a\u0e32\u0e27\u0e15\u0e48\u0e32\u0e07\u0e0a\u0e32\u0e15\u0e34)")),SEND_TO_HEAD);
        }
    }
}
