package rte.bl.underwrite.reinsurance;

import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.underwrite.ReinsFunction;

class ReadAlteration
{  
  private String workYear;
  private Mrecord reins;
  private Mrecord ex;
  private Mrecord pu;
  private Mrecord his;
  private Mrecord pay;

   /**
    * @desc handle the process for type of transaction (RC)
    * @logic
     	find the last history record of the same cession whose status is 'I'; if it is found, copy its sums,
		reinsured amounts, retentions and extra premium data into altRec. Then recalculate the ages and amounts
		at risk and the premium of altRec.
    **/
  
  public  void rcToAlter(TempFile altTrans,Rtemp altRec) throws Exception
  {
    System.out.println("rcToAlter====>"+reins.get("cession"));
    Record  hisRec=null;
    boolean status=his.less(reins.get("cession")+"9999999999")&&M.match(6,his.get("cession"),0,reins.get("cession"),0);
    boolean hisFound=false;
    
    for(;status;status=his.previous()&&M.match(6,his.get("cession"),0,reins.get("cession"),0))
      if(his.get("pStatus").charAt(0)=='I'){
        hisRec=his.copy(); hisFound=true;break;
      }
    String riderType="";
    if(altTrans.get("dummy").length()==28)
      riderType=altTrans.get("dummy").substring(27,28);
    else riderType="1";
    if(hisFound){
      altRec.set("sumLife",hisRec.get("sumLife"));
      altRec.set("reLife",hisRec.get("psReLife"));
      altRec.set("psRetLife",hisRec.get("psRetLife"));
      altRec.set("epLife",M.undot(hisRec.get("epLife")));
      altRec.set("epYrLife",hisRec.get("epYrLife"));
      if(riderType.charAt(0)=='3'||riderType.charAt(0)=='1'||riderType.charAt(0)=='4'){
        altRec.set("sumTerm",hisRec.get("sumTerm"));
        altRec.set("narSumTerm",altRec.get("sumTerm"));
        altRec.set("reTerm",hisRec.get("psReTerm"));
        altRec.set("psRetTerm",hisRec.get("psRetTerm"));
        altRec.set("narTerm",altRec.get("reTerm"));
        altRec.set("epTerm",M.undot(hisRec.get("epTerm")));
      }
      if(riderType.charAt(0)=='2'||riderType.charAt(0)=='1'||riderType.charAt(0)=='4'){
        altRec.set("sumAcc",hisRec.get("sumAcc"));
        altRec.set("narSumAcc",altRec.get("sumAcc"));
        altRec.set("reAcc",hisRec.get("psReAcc"));
        altRec.set("psRetAcc",hisRec.get("psRetAcc"));
        altRec.set("narAcc",altRec.get("reAcc"));
        altRec.set("accTime",M.undot(hisRec.get("accTime")));
      }   
      altRec.set("emRate",M.undot(hisRec.get("emRate")));
      altRec.set("speRate",M.undot(hisRec.get("speRate")));
      altRec.set("speYear",hisRec.get("speYear"));
    }
    altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
    if(M.itis(altTrans.get("dummy").substring(8,16),'0')&&hisFound)
      altRec.set("effectiveDate",hisRec.get("effectiveDate"));
    altRec.set("commencementDate",altTrans.get("dummy").substring(8,16));
    if(M.itis(altTrans.get("dummy").substring(8,16),'0')||(altTrans.get("dummy").substring(8,16).compareTo(reins.get("commencementDate"))==0))
      altRec.set("insuredAge",reins.get("insuredAge"));
    else{
      reins.set("effectiveDate",altRec.get("commencementDate"));
      altRec.set("insuredAge",Insure.getAge(M.addnum(altRec.get("birthDate"),"05430000"),M.addnum(reins.get("effectiveDate"),"05430000")));
    }      
    String narYear=ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
    altRec.set("attainedAge",M.dec(M.addnum(narYear,altRec.get("insuredAge"))));     
    String amountRiskLife      = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01",altRec.get("sumLife"),"N");
    altRec.set("narSumLife",M.setlen(amountRiskLife,10));
    
    if(PlanType.isReGIOPlan(altRec.get("planCode"))){
      String re[]=ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("sumLife"),"I",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",re[0]);
      altRec.set("reLife",re[0]);
      altRec.set("psRetLife",re[1].substring(2,10));
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));        
    }else if(altRec.get("planCode").trim().compareTo("D03")==0){
      amountRiskLife=ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("sumLife"),"I",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",M.setlen(amountRiskLife,10));
      altRec.set("narAcc",altRec.get("narLife"));
      altRec.set("narTerm",altRec.get("narLife"));            
      System.out.println("ArcToAlter====>"+reins.get("cession")+" "+amountRiskLife);            
    }
    else{
      amountRiskLife=ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("reLife"),"I",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      System.out.println("CrcToAlter= !GIO&&!CI===>"+reins.get("cession")+" "+amountRiskLife);            
      altRec.set("narLife",M.setlen(amountRiskLife,10));
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));             
    }
    //rates lower than a minimum rate
    Record x=ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
    System.out.println("BrcToAlter====>"+reins.get("cession")+" "+x.get("narLife"));
    
    if(M.itis(x.get("narLife"),'0')&&M.itis(x.get("narTerm"),'0')&&M.itis(x.get("narAcc"),'0')){
      initPremium(altRec);
    }
    else{ 
      altRec=getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
    if(altTrans.get("sequence").charAt(0)=='1'){
      altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
    }
    altRec.set("policyStatus",reins.get("pStatus"));
    reins.set("pStatus","I");
    reins.set("flagEnd","N");
  }
  
   /**
    * @desc handle the process for type of transaction (PU)
    * @logic
     	first calculates the attained age of the insured person and clears the term and accident amounts.
		The new sum assured is taken from the transaction, the retention is recalculated and the new reinsured
		life amount is found according to the plan type (non GIO, GIO or D03). Then the premium of altRec is set.
    **/
  
  public  void puToAlter(TempFile altTrans,Rtemp altRec) throws Exception
  {
    System.out.println("puToAlter=======Start====>"+altRec.get("cession"));
    String psRet="0";
    altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
    altRec.set("expireDate",altTrans.get("dummy").substring(8,16));
    altRec.set("attainedAge",ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"),altRec.get("insuredAge")));
    altRec.set("sumTerm","0000000000");
    altRec.set("sumAcc","0000000000");
    altRec.set("narSumTerm","0000000000");
    altRec.set("narSumAcc","0000000000");
    altRec.set("reTerm","0000000000");
    altRec.set("reAcc","0000000000");
    altRec.set("narTerm","0000000000");
    altRec.set("narAcc","0000000000");
    String oldSum="0000000000";
    String oldNar="0000000000";
    String newSum="0000000000";
    String newNar="0000000000";
    String tSum="0000000000";
    String narYear="01";
    String amtNar="0";
    oldSum=ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,reins.get("sumLife"),"N");
    oldSum=M.setlen(oldSum,10);
    oldNar=reins.get("psReLife");
    altRec.set("sumLife","00"+altTrans.get("dummy").substring(16,24));
    newSum=altRec.get("sumLife");
    altRec.set("narSumLife",altRec.get("sumLife"));
    String xClass="";
    if( M.itis(altRec.get("emRate"),'0')&& M.itis(altRec.get("epLife"),'0')&& M.itis(altRec.get("epTerm"),'0')&&
        M.itis(altRec.get("accTime"),'0')&& M.itis(altRec.get("speRate"),'0'))
      xClass= "N";
    else xClass= "S";
    
    String retention=M.addnum(altRec.get("psRetLife"),reins.get("pvRetLife"),0);
    retention=M.addnum(retention,altRec.get("psRetTerm"),0);
    retention=M.addnum(retention,reins.get("pvRetTerm"),0);
    psRet=findPsRetention(oldSum,newSum,reins.get("commencementDate"),xClass,altRec.get("emRate"),retention,altRec.get("psRetLife"));
    altRec.set("psRetLife",psRet);
    altRec.set("psRetTerm","00000000");
    altRec.set("psRetAcc","00000000");
    
    narYear=ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
    if(!PlanType.isReGIOPlan(reins.get("planCode"))&&reins.get("planCode").compareTo("D03")!=0){
      newNar=findNewNarRe(reins.get("planCode"),oldSum,newSum,oldNar);       
      System.out.println("puToAlter=======!CI/!GIO====>"+altRec.get("cession"));
      amtNar=ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,newNar,"U",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",amtNar);
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("reAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("reTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
      altRec.set("reLife",M.setlen(newNar,10));
    }else if(PlanType.isReGIOPlan(reins.get("planCode"))){
      System.out.println("puToAlter=======GIO====>"+altRec.get("cession"));
      String re[]=ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,newSum,"U",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",re[0]);
      altRec.set("psRetLife",re[1].substring(2,10));
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("reAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("reTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));          
      altRec.set("reLife",re[0]);
    }else{ //CI plan
      System.out.println("puToAlter=======CI====>"+altRec.get("cession"));
      altRec.set("narLife","0");
      altRec.set("narAcc","0");
      altRec.set("narTerm","0");
      altRec.set("reLife","0");
    }
    altRec.set("accyear",ReinsFunction.findACCyear(altRec.get("effectiveDate"),reins.get("effectiveDate"),altRec.get("insuredAge"),reins.get("payYear")));        
    altRec.set("epYrLife",reins.get("payYear"));
    altRec.set("epYrTerm",altRec.get("epYrLife"));
    if(M.itis(altRec.get("sumLife"),'0')||M.itis(altRec.get("emRate"),'0'))
      altRec.set("epYrLife","00");
    if(M.itis(altRec.get("sumTerm"),'0')||M.itis(altRec.get("emRate"),'0'))
      altRec.set("epYrTerm","00");
    if(M.itis(altRec.get("narAcc"),'0')||M.itis(altRec.get("accTime"),'0'))
      altRec.set("accyear","00");
    //rates lower than a minimum rate
    Record x=ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
    if(M.itis(x.get("narLife"),'0')&&M.itis(x.get("narTerm"),'0')&&M.itis(x.get("narAcc"),'0')){
      initPremium(altRec);
    }else{
      altRec=getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
    altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
    altRec.set("reserve","U");
  }

   /**
    * @desc handle the process for type of transaction (ET)
    * @logic
     	first calculates the attained age of the insured person and clears the term and accident amounts.
		For plan D03 only the new sum assured is set and all retentions and amounts at risk are cleared.
		Otherwise the new sum assured is taken from the transaction, the retention is recalculated and the
		reinsured life amount is adjusted. Then the premium of altRec is set.
    **/
  
  public void etToAlter(TempFile altTrans,Rtemp altRec,String dummy) throws Exception
  {
    String psRet="0";String oldSum="0";String oldPsRet="00000000";
    altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
    altRec.set("expireDate",altTrans.get("dummy").substring(8,16));
    altRec.set("reserve",altTrans.get("dummy").substring(24,25));
    altRec.set("sumTerm","0000000000");
    altRec.set("sumAcc","0000000000");
    altRec.set("narSumTerm","0000000000");
    altRec.set("narSumAcc","0000000000");
    altRec.set("reTerm","0000000000");
    altRec.set("reAcc","0000000000");
    altRec.set("narTerm","0000000000");
    altRec.set("narAcc","0000000000");
    altRec.set("attainedAge",ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"),altRec.get("insuredAge")));
    if(altRec.get("planCode").trim().compareTo("D03")==0){
      altRec.set("sumLife","00"+altTrans.get("dummy").substring(16,24));
      altRec.set("narSumLife",altRec.get("sumLife"));
      altRec.set("psRetLife","00000000");
      altRec.set("psRetTerm","00000000");
      altRec.set("psRetAcc","00000000");
      altRec.set("narLife","00000000");
      altRec.set("narAcc","00000000");
      altRec.set("narTerm","00000000");
      altRec.set("reLife","00000000");
      altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
      return ;
    }
    String narYear="01";
    if(PlanType.isReGIOPlan(altRec.get("planCode")))
      oldSum=altRec.get("sumLife");
    else oldSum=ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("sumLife"),"N");
    oldSum=M.setlen(oldSum,10);
    altRec.set("sumLife","00"+altTrans.get("dummy").substring(16,24));
    altRec.set("narSumLife",altRec.get("sumLife"));
    String oldNar=altRec.get("reLife");
    String newSum=altRec.get("sumLife");
    newSum=M.setlen(newSum,10);
    String newNar=findNewNarRe(reins.get("planCode"),oldSum,newSum,oldNar);
    altRec.set("narLife",newNar);
    altRec.set("reLife",altRec.get("narLife"));        
    String ratio=M.clears('0',14);
    String xClass="";
    if( M.itis(altRec.get("emRate"),'0')&& M.itis(altRec.get("epLife"),'0')&& M.itis(altRec.get("epTerm"),'0')&&
        M.itis(altRec.get("accTime"),'0')&& M.itis(altRec.get("speRate"),'0'))
      xClass= "N";
    else xClass= "S";
    String retention=M.addnum(altRec.get("psRetLife"),reins.get("pvRetLife"),0);
    retention=M.addnum(retention,altRec.get("psRetTerm"),0);
    retention=M.addnum(retention,reins.get("pvRetTerm"),0);
    oldPsRet=altRec.get("psRetLife");
    psRet=findPsRetention(oldSum,newSum,reins.get("commencementDate"),xClass,altRec.get("emRate"),retention,altRec.get("psRetLife"));
    altRec.set("psRetLife",psRet);
    altRec.set("psRetTerm","00000000");
    altRec.set("psRetAcc","00000000");
    //adjust the reinsured life amount to the new sum assured
    String psRe="" ;
    if(altRec.get("reType").charAt(0)=='T'&&M.match(2,dummy,0,"MG",0)&&M.cmps(oldSum,newSum)<0){
      if(M.cmps(psRet,oldPsRet)>0)
        psRe=M.subnum(newSum,psRet);
      else{
        psRe=M.subnum(newSum,oldPsRet);
        psRe=M.subnum(psRe,altRec.get("psRetTerm"));            
      }
      String mgLimit=ReinsFunction.findMGLimit(xClass,reins.get("commencementDate"),altRec.get("emRate"));
      if(M.cmps(M.setlen(psRe,10),M.setlen(mgLimit,10))>0 && M.match(2,altRec.get("companyCode"),0,"MG",0)){     
        psRe=mgLimit;
        if(M.cmps(dummy.substring(2,4),"01")==0)
          altRec.set("remark","insert Union cession");
      }
      if(M.cmps(dummy.substring(2,4),"01")>0 && !M.match(2,altRec.get("companyCode"),0,"MG",0))
        psRe=M.subnum(psRe,mgLimit);
    }else if(M.cmps(oldSum,newSum)<0){
      if(M.cmps(psRet,oldPsRet)>0)
        psRe=M.subnum(newSum,psRet);
      else{
        psRe=M.subnum(newSum,oldPsRet);
        psRe=M.subnum(psRe,altRec.get("psRetTerm"));  
        //scale by the ratio of the old reinsured amount to the old amount above retention
        String oldNARSum=M.subnum(oldSum,M.addnum(oldPsRet,altRec.get("psRetTerm")));
        ratio=M.divide(oldNar,oldNARSum,10);
        psRe=M.multiply(ratio,psRe,0);
      }
    }else psRe=altRec.get("reLife");
    altRec.set("narSumLife",newSum);   
    altRec.set("reLife",M.setlen(psRe,10));
    narYear=ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
    altRec.set("narLife",altRec.get("reLife"));
    Record x=ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
    if(M.itis(x.get("narLife"),'0')&&M.itis(x.get("narTerm"),'0')&&M.itis(x.get("narAcc"),'0')){
      initPremium(altRec);
    }else{
      altRec=getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
    altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
  }
  
}
