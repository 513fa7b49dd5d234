/*
 * Answers OIC plan queries chosen by the integer in the first argument. The choices are every
 * OICPLAN row, the plan that covered a policy when it took effect, or the latest plan per season
 * for a total premium. Plan rows come from SelectOicplanCunderwrite, and policy data from
 * PolicyData and CunderwriteCenter.
 */
package rte.bl.underwrite.oic;

import java.util.Vector;

import layout.bean.cunderwrite.OicplanBean;
import layout.bean.cunderwrite.OicplanRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectOicplanCunderwrite;

import utility.cfile.XTempList;

public class RteForOIC extends MrteUsr
{
  public boolean paramOK(Object argv)
  {
    return CheckParam.checkObjectArray(argv, 2);
  }

  @Override
  public Object result(Object argv) throws Exception
  {
    System.out.println("---------------- RteForOIC : " + M.systime());
    Object[] multiArg = (Object[])argv ;

    int typeCase      = ((Integer)multiArg[0]).intValue() ;
    System.out.println("------- typeCase = " + typeCase);
    Object ret        = new Object() ;

    // Any case other than 0, 1 or 2 returns the plain Object created above.
    switch(typeCase)
    {
      case 0 : // all data OICPLAN file
               ret = allPlan() ;
               break ;
      case 1 : // policyNo
               ret = planByPolicy((String)multiArg[1]) ;
               break ;
      case 2 : // total premium
               ret = latestPlanForSeason((String)multiArg[1]) ;
               break ;
    }
    return ret ;
  }

  public XTempList allPlan() throws Exception
  {
    return new SelectOicplanCunderwrite().selectAll() ;
  }

  public OicplanBean planByPolicy(String policyNo) throws Exception
  {
    System.out.println("------- planByPolicy : " + policyNo) ;
    OicplanBean ret           = OicplanBean.newInstance() ;
    PolicyData polData        = new PolicyData() ;
    CunderwriteCenter uwData  = new CunderwriteCenter() ;

    // Follows reinsoic records back through oldPolicyNo until none exists, so the ordmast lookup
    // below uses the earliest policy of the chain.
    Record reinsoic = uwData.getReinsoicRecordByPolicyNo(user,policyNo) ;
    while(reinsoic != null)
    {
      policyNo = reinsoic.get("oldPolicyNo") ;
      reinsoic = uwData.getReinsoicRecordByPolicyNo(user,policyNo) ;
    }
    System.out.println("---first Policy=" + policyNo) ;

    Record ordmast = polData.getOrdmastRecordByPolicyNo(user,policyNo) ;
    if(ordmast != null)
    {
      XTempList oicplan = new SelectOicplanCunderwrite().selectByPlanCode(ordmast.get("planCode")) ;
      boolean more      = oicplan.first() ;
      while(more)
      {
        // Dates are compared as strings with both ends inclusive, and the first plan row whose
        // range holds the effective date wins. If none does, or no ordmast exists, the empty bean
        // from newInstance is returned.
        if(M.cmps(ordmast.get("effectiveDate"),oicplan.get("startDate")) >= 0 &&
           M.cmps(ordmast.get("effectiveDate"),oicplan.get("endDate"))   <= 0)
        {
          ret = OicplanRecord.getOicplanBean(oicplan.getRecord(OicplanRecord.getRecord(OicplanBean.newInstance()))) ;
          break ;
        }
        more  = oicplan.next() ;
      }
    }

    return ret ;
  }

  public XTempList latestPlanForSeason(String totalPremiums) throws Exception
  {
    String premiums     = M.setlen(totalPremiums,9) ;
    XTempList xtmp      = new SelectOicplanCunderwrite().selectByPremium(premiums) ;
    // Key 0 orders rows by season, start date and plan code; key 1 orders by season alone and is
    // the order handed back.
    xtmp.addKey(new String[]{"seasonCode","startDate","planCode"}) ;
    xtmp.addKey(new String[]{"seasonCode"}) ;
    xtmp.start(0) ;
    System.out.println("AA-- xtmp size = " + xtmp.recordSize());
    Vector ss       = new Vector() ;
    String season   = "" ;
    boolean xmore   = xtmp.last() ;
    // Walking backwards under key 0, the first row met for each season has its latest start date
    // and is kept, and each later row of that season is queued by its joined key. For example,
    // with start dates S1 < S2 in one season, S2 is met first and kept, and S1 is queued for
    // deletion.
    while(xmore)
    {
      if(season.equals(xtmp.get("seasonCode")))
        ss.add(xtmp.get("seasonCode") + xtmp.get("startDate") + xtmp.get("planCode")) ;
      else
        season      = xtmp.get("seasonCode") ;
      xmore         = xtmp.previous();
    }

    // Deleting waits until the walk ends so the backward cursor is not disturbed; each queued
    // string is found again with equal() under key 0.
    for(String s : (Vector<String>)ss)
      if(xtmp.equal(s))
        xtmp.delete();

    xtmp.start(1) ;
    System.out.println("BB-- xtmp size = " + xtmp.recordSize());
    return xtmp ;
  }
}
