package rte.bl.underwrite.checker;
import insure.PlanType;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.branch.Nsale;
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
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.underwrite.MessageText;

/**
 * Underwriting checks for a region case, working from apRc. Any failing rule ends the run through
 * Mrte.exit with a message and a code, SEND_TO_HEAD or CONDITION.
 */
public class CheckForRegion extends MrteUsr
{

  MessageText MT = new MessageText();

  private int SEND_TO_HEAD = 101; 
  private int CONDITION = 107;

  private ComplianceData complianceData;

  Record apRc;
  String yymm;
  Record  fatFile;

  int RD_ACC1 = 0;
  int RD_ACC2 = 1;
  int RD_ACC3 = 6;
  int RD_KJ1  = 3;
  int RD_KJ2  = 4;

  private CbranchCenter cbranchCenter;
  private AdcCenter adcCenter;

      private void checkFatca() throws Exception
      {
        // Only non-PA plans that are not flagged isNotCheckFatca get this far. Every other plan
        // returns without any FATCA check.
        if (!PlanType.isPAPlan(apRc.get("planCode")))
          if (!PlanType.isNotCheckFatca(apRc.get("planCode")))
          {
          } else
            return;
        else
          return;

        System.out.println("-------CheckFatca--------");
        boolean checkMaxCV =  checkMaxCV(); 
        System.out.println("CheckForRegion ==== Check MaxCV: ====="+checkMaxCV);
        String payDate = apRc.get("payDate");

        if (Branch.isADC(apRc.get("branch"),apRc.get("planCode")))
        {
          BankmovementBean bankCenter  = adcCenter.getBankmovementByTempPolicyNo(user,apRc.get("agent").substring(0,3) , apRc.get("tempPolicyNo"));               
          Record bmFile = ( bankCenter != null )?BankmovementRecord.getRecord(bankCenter) : null;

          // Dates are eight-digit strings, so string comparison orders them. If bankCenter is
          // null, bmFile is null and the else-if reads from a null record.
          if ( bmFile != null && bmFile.get("receiveDate").compareTo("25570701") < 0  )
              return;
          else if ( bmFile.get("receiveDate").compareTo("25570801") < 0  )
          {
              // Work this out before the answer lookups. When MaxCV is not hit, a permitted
              // approval returns early and skips both the missing-answer exit and the
              // incomplete-answer exit.
              boolean canAprove = bodCanApprove("FATCA");                  
              System.out.println("CheckForRegion ==== Bank Check FatCaFrom =====:"+apRc.get("tempPolicyNo"));
              fatFile = complianceData.getFatcaRecordByReferenceNo(user,apRc.get("tempPolicyNo"));
              // An answer counts as absent when it is null, blank, or exactly four characters that
              // are all 'X'. For example, "XXXX" is absent and "XX1X" is not.
              if (fatFile == null || (fatFile.get("answer")).trim().length() == 0 || (((fatFile.get("answer")).trim().length() == 4) && (M.itis((fatFile.get("answer")), 'X')))) 
              {
                System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));        
                if(!checkMaxCV)
                {
                  if (canAprove) return; 
                  Mrte.exit(M.stou("ขออนุโลม /ไม่มีข้อมูล FATCA "),CONDITION);    
                }else
                  Mrte.exit(M.stou("ดำเนินการเพิ่มเติม / FATCA"),CONDITION);   
              }  
              // This is an answer that holds X marks but none of 1, 2, 3 or N. It is treated as
              // incomplete.
              if (fatFile.get("answer").indexOf("1") < 0 && fatFile.get("answer").indexOf("2") < 0 && fatFile.get("answer").indexOf("3") < 0 && fatFile.get("answer").indexOf("N") < 0   && fatFile.get("answer").indexOf("X") >= 0)                                   
              {
                if(!checkMaxCV)
                {
                  if (canAprove) return; 
                  Mrte.exit(M.stou("ขออนุโลม /กรอกข้อมูล FATCA ไม่ครบถ้วน"),CONDITION);    
                }else
                  Mrte.exit(M.stou("ดำเนินการเพิ่มเติม / FATCA"),CONDITION);   
              } 
          
          }
          else                       
          {
            System.out.println("CheckForRegion ==== Bank Check FatCaFrom =====:"+apRc.get("tempPolicyNo"));
            fatFile = complianceData.getFatcaRecordByReferenceNo(user,apRc.get("tempPolicyNo"));
            if (fatFile == null || (fatFile.get("answer")).trim().length() == 0 || (((fatFile.get("answer")).trim().length() == 4) && (M.itis((fatFile.get("answer")), 'X')))) 
            {
              System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));        
              Mrte.exit(M.stou("ดำเนินการเพิ่มเติม / FATCA"),CONDITION);    
            }  
            if (fatFile.get("answer").indexOf("1") < 0 && fatFile.get("answer").indexOf("2") < 0 && fatFile.get("answer").indexOf("3") < 0 && fatFile.get("answer").indexOf("N") < 0   && fatFile.get("answer").indexOf("X") >= 0)                                   
            {
              Mrte.exit(M.stou("ดำเนินการเพิ่มเติม / FATCA"),CONDITION);    
            }                   
          } 
        }
        else
        {
          // Cases outside ADC skip FATCA when the pay date is before the first cutoff. Between the
          // two cutoffs, they are checked only when MaxCV is hit.
          if ((apRc.get("payDate").compareTo("25570701"))<0)             
          {
            return;  
          }else {
            if(!checkMaxCV)
            {
              if (payDate.compareTo("25570801") < 0)
                  return;
            }
              
            System.out.println("CheckForRegion ==== Region Check FatCaFrom =====:"+apRc.get("tempPolicyNo"));
            fatFile = complianceData.getFatcaRecordByReferenceNo(user,apRc.get("tempPolicyNo"));
            if (fatFile == null) 
            {
              System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));        
              Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ FATCA"),CONDITION);    
            }  
            // Region answers must be non-blank and all digits. An 'X' therefore fails this test
            // even though the ADC path allows it.
            if (((fatFile.get("answer")).trim().length() == 0) || (!M.numeric(fatFile.get("answer")))) 
            {  
             Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ FATCA"),CONDITION);    
            }
          }
        }
      
        System.out.println("CheckForRegion ==== Check USIndicia =====KKKKK");
        // These two exits run only after the answer checks above have passed. An ADC branch gets
        // its own message text.
        if(isUsIndicia(apRc.get("tempPolicyNo")))
        {
            System.out.println("======= US INDICIA ========= SEND_TO_HEAD");
            if (Branch.isADC(apRc.get("branch")))
            {
              Mrte.exit(MT.US_INDICIA, SEND_TO_HEAD);
            }else
              Mrte.exit(M.stou("ส่งพิจารณาสนญ."), SEND_TO_HEAD);
        }
        if(answerChange(apRc.get("tempPolicyNo")) )
        {
            System.out.println("======= Not Same Old Fatca  ========= SEND_TO_HEAD");
             if (Branch.isADC(apRc.get("branch")))
             {
              Mrte.exit(MT.CHANGE_FATCA, SEND_TO_HEAD);
             }else
              Mrte.exit(M.stou("ส่งพิจารณาสนญ."), SEND_TO_HEAD);
        }
        System.out.println("======= Non US INDICIA And Fatca OK ========= CAN APPROVE");
      
      }

        void checkAML() throws Exception
        {
          System.out.println("-- JAZZ checkAML");
          // Any occupation type that compares above "40" goes to head office before the address
          // check.
          if ( M.cmps(apRc.get("occupationType") , "40") >0 )
            Mrte.exit(M.stou("ส่งพิจารณาสนญ."), SEND_TO_HEAD);
          System.out.println("-- JAZZ checkAML 1");
          Record nbFile = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
          System.out.println("-- nbFile = "+(nbFile==null));
          if (nbFile != null)
          {
            System.out.println("-- JAZZ checkAML 2");
            if (CFile.isFileExist("cunderwrite","foreignadr"+nbFile.get("yymm")))
            {
              System.out.println("-- JAZZ checkAML 3");
              SelectForeignadrYYMMCunderwrite sql1 = new SelectForeignadrYYMMCunderwrite();
              // The file is tested for nbFile's yymm, but the query uses the yymm field. The two
              // can differ.
              XTempList fadrFile = sql1.selectByApplicationNo(yymm,nbFile.get("applicationNo"));
              System.out.println("-- fadrFile size = "+fadrFile.recordSize());
              for ( boolean b = fadrFile.first(); b ; b= fadrFile.next() )
              {
                // A single foreign address outside "THA" is enough to send the case to head
                // office.
                if (!(fadrFile.get("countryCode").equals("THA")))
                {
                  System.out.println("-- JAZZ checkAML 3.1");
                  Mrte.exit(M.stou("ส่งพิจารณาสนญ."), SEND_TO_HEAD);
                }

              }
              System.out.println("-- JAZZ checkAML 4");
            }

          }

        }




       // US INDICIA
  private boolean isUsIndicia(String tempPolicyNo) throws Exception
  {
    System.out.println("In Check isUsIndicia:"+tempPolicyNo+" ");
    Record nbFile = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,tempPolicyNo);
    Record insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user,tempPolicyNo);

    // If either the application or the insured record is missing, the result is "no indicia". It
    // is not treated as an error.
    if (nbFile == null || insFile == null)
      return false;

    // An ID longer than three characters that starts with "USA" counts as an indicia, as does
    // either nationality field equal to "USA".
    if ((insFile.get("idNo")).trim().length() > 3 && ((insFile.get("idNo")).substring(0,3)).compareTo("USA") == 0)
      return true;
 
     if(insFile.get("national1").compareTo("USA") == 0 || insFile.get("national2").compareTo("USA") == 0)
      return true;
 
    System.out.println("isUsIndicia:"+tempPolicyNo+" idNo OK");
    
    //---------FoeignAdr
        if (DBFactory.isExist("foreignadr"+nbFile.get("yymm"),"cunderwrite"))
        {
          SelectForeignadrYYMMCunderwrite sql1 = new SelectForeignadrYYMMCunderwrite();
          XTempList bsLst = sql1.selectByApplicationNo(nbFile.get("yymm"),nbFile.get("applicationNo"));
            
          for (boolean b = bsLst.first() ; b ; b = bsLst.next())
          if (bsLst.get("countryCode").compareTo("USA") == 0)
              return true;
        }
    
    //----------- Phone 
    System.out.println("isUsIndicia:"+tempPolicyNo+" ForeignAdr OK");
    // The phone check runs even when the foreignadr file does not exist. A stored number whose
    // first character is '1' counts as an indicia.
    SelectPhoneYYMMCunderwrite sql2 = new SelectPhoneYYMMCunderwrite();
    XTempList phoneLst = sql2.selectByApplicationNo(nbFile.get("yymm"),nbFile.get("applicationNo"));
    for(boolean ret = phoneLst.first() ; ret; ret = phoneLst.next() )
     if (phoneLst.get("phoneNo").trim().length() > 0 &&  phoneLst.get("phoneNo").charAt(0) == '1')
      return true;

   System.out.println("isUsIndicia:"+tempPolicyNo+" Phone OK");


    //-------------Answer
    fatFile = complianceData.getFatcaRecordByReferenceNo(user,tempPolicyNo);
 
    // Any FATCA answer that is not made entirely of '0' characters counts as an indicia.
    if (fatFile != null && !M.itis(fatFile.get("answer"),'0') ) 
      return true;
    
    System.out.println("isUsIndicia:"+tempPolicyNo+" Answer OK");
  return false;
  }
 

 // Check whether the FATCA answer differs from the insured's earlier answers
  private boolean answerChange(String tempPolicyNo) throws  Exception
  {
    // Despite its name, sameFatca is true when the answer differs. The method returns true for a
    // change, and also when there is no FATCA record at all.
    boolean sameFatca = false; 
    fatFile = complianceData.getFatcaRecordByReferenceNo(user,tempPolicyNo);
    if ( fatFile == null) return true;
    String idNo = fatFile.get("idNo");
    String answer = fatFile.get("answer");
    String receiveDate = fatFile.get("receiveDate");
    String hisReceiveDate = "00000000";

    System.out.println("Fatca AnswerChange:"+tempPolicyNo);  

     // This walks the insured's other FATCA records, skipping the current one. Each record dated
     // between the last accepted date and this receiveDate replaces the verdict. So the latest
     // earlier answer decides whether the answer changed.
     XTempList lstFatca = complianceData.selectFatcaByIdNo(idNo);
     for  ( boolean b = lstFatca.first() ; b ; b= lstFatca.next()  )
     {
        if(lstFatca.get("referenceNo").compareTo(tempPolicyNo) == 0 ) continue;  
        if (lstFatca.get("receiveDate").compareTo(hisReceiveDate) >= 0 && lstFatca.get("receiveDate").compareTo(receiveDate) <= 0 )
        {
           System.out.println("Fatca AnswerChange:"+tempPolicyNo+" anser:"+answer+" hisAnswer:"+lstFatca.get("answer"));  
           if ( (lstFatca.get("answer").compareTo(answer)) != 0 )
              sameFatca = true;
           else 
              sameFatca = false;
           hisReceiveDate = lstFatca.get("receiveDate");    
        } 
     }
    

    // the MRTA history is only read when no change was found above
    XTempList lstMrtaFatca = complianceData.selectFatca_mrtaByIdNo(idNo);
    // The loop only starts when no change has been found so far. It carries on from the date
    // window left by the loop above.
    for  ( boolean b = lstMrtaFatca.first() && !sameFatca ; b ; b= lstMrtaFatca.next()  )
     {       
        if (lstMrtaFatca.get("receiveDate").compareTo(hisReceiveDate) >= 0 && lstMrtaFatca.get("receiveDate").compareTo(receiveDate) <= 0 )
        {
           if ( (lstMrtaFatca.get("answer").compareTo(answer)) != 0 )
              sameFatca = true;
           else 
              sameFatca = false;
           hisReceiveDate = lstMrtaFatca.get("receiveDate");    
        } 
     }

    System.out.println("----------------- Same Fatca -----------" + tempPolicyNo);  
       return sameFatca;

  }  

  /**
   * This maps an RD_* code to a field of the history record. Any code not in the list gives "0".
   */
  private String getHistory(int code, Ihistory mec)
  {
    
    if (code == RD_ACC1)
      return mec.get("rdAcc1");
    else if (code == RD_ACC2)
      return mec.get("rdAcc2")  ;
    else if (code == RD_ACC3){
       System.out.println("GetHis = "+mec.get("rdAcc3"));
      return mec.get("rdAcc3") ;
    }
    else if (code == RD_KJ1)
      return mec.get("rdKj1");
    else if (code == RD_KJ2)
      return mec.get("rdKj2");


    
    return "0";
  }

  

   private void checkTax(String tempPolicyNo,String agent) throws Exception
   {
         System.out.println("-----checkNbnewappfield-----"+tempPolicyNo+" "+agent); 
        System.out.println("tempPolicyNo=" + tempPolicyNo);
        Result result = PublicRte.getResult("blcunderwrite", "rte.bl.branch.newcase.RteSearchNbnewappfield"
        , new String[]{"0",tempPolicyNo});

        // If the lookup fails, the tax check is skipped, so the case passes this rule.
        if (result.status() != 0) 
        {
             System.out.println("Error : " + result.value().toString());
             return;
        }

        String[] data = (String[])(String[])result.value();
        String taxIDStatus = data[0];
        String insuredTaxStatus = data[1];
        System.out.println("taxID : "+taxIDStatus);
        System.out.println("taxStatus : "+insuredTaxStatus);

        // A non-numeric agent prefix is taken as a foreign insured, who also needs a tax ID. The
        // first exit ends the run, so the second message here is never reached.
        if(M.itis(insuredTaxStatus,'0') && (! M.numeric(agent.substring(0,3))) &&  M.itis(taxIDStatus,'0') )
        {
           Mrte.exit(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"), SEND_TO_HEAD );
           Mrte.exit(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"), SEND_TO_HEAD );
        }

       else if (M.itis(insuredTaxStatus,'0') )
       {
           Mrte.exit(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"), SEND_TO_HEAD );
       }else if(insuredTaxStatus.charAt(0) == '1' && (! M.numeric(agent.substring(0,3))) &&  M.itis(taxIDStatus,'0') )
       {
           Mrte.exit(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"), SEND_TO_HEAD );
       }

   }

   /**
    * This returns the sale's codeD, or ten zeros when the ID is blank, all zeros, already seen, or
    * cannot be looked up.
    */
   public String getSaleByID(String branch, String salesID) 
   {
      Nsale salesFile;
      Result result;
      // The temp file is created new on each call. That means the duplicate check at 364 only sees
      // records inserted during this call.
      TempFile tempNsale = (new Nsale()).genTempFile(new String[][] {{"branch", "depNo"}, {"salesID"}});  
      String code = "0000000000";
      if (M.itis(salesID,'0') || salesID.trim().length() == 0)
        return code;
      tempNsale.changeKey(1);
      if ( tempNsale.equal(salesID) )
        return code;

       result = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetBySalesID", new String[]{branch,salesID});
      if (result.status() != 0) 
      {
        System.out.println("Cannot find sale because : " + result.value().toString());
        return code;
      } else 
      {
         salesFile = new Nsale();
         salesFile.putBytes((byte[])((byte[]) result.value()));
         // When nameD equals nameB, codeB keeps its first nine characters and its last character
         // becomes 'A'. For example, "1234567890" becomes "123456789A". This requires codeB to
         // have at least nine characters.
         if (salesFile.get("nameD").compareTo(salesFile.get("nameB")) == 0) 
         {
             salesFile.set("codeB", salesFile.get("codeB").substring(0, 9) + "A");
         }
         tempNsale.insertRecord(salesFile);
      }
      return salesFile.get("codeD");
   }

}
