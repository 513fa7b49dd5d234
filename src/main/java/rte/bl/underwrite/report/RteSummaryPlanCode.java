/*
 * Summarises new-business applications for one branch and one pay month by plan code, counting
 * only plans of the requested type: I, D or O. SummaryPlanCode walks nbapplication index 4 from
 * branch+yyyyMM. For each matching plan it adds to a temp record keyed by planCode: a count of
 * applications, the rider sum, and the total premium. The rows are then read back in order of the
 * count and returned as String arrays of plan name, code, count, sum and premium.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

/**
 * Routine สำหรับสร้างรายงานสรุปสถิติการทำประกันตามแบบประกัน
 */
public class RteSummaryPlanCode extends Mrte{
  Mrecord bf,nb,rider;
  TempFile tmp;
  /** ฟิลด์ของ TempFile*/  
  String[] field = new String[]{
    	"planCode" ,"num" ,"sum" ,"premium",  
  };
  /** ความยาวของแต่ละฟิลด์*/
  int[] length = new int[]{
    4,9,12,10
  };
  /** คีย์ 1*/
  String[] key1 = {"planCode"};
  /** คีย์ 2*/
  String[] key2 = {"num"};
  /** 
   * ตรวจสอบพารามิเตอร์
   */
  public boolean paramOK(Object params){
    // result reads three elements, so the parameter must be a String array of length 3.
    return CheckParam.checkStringArray(params , 3);
  }
  /**
   * Order of parameters: pay month yyyyMM, plan type letter as returned by chkType, then branch
   * code.
   */
  public Object result(Object params) throws Exception{
    String[] s = (String[]) params;
    // s[0] = yyyyMM , s[1] = planType
    return SummaryPlanCode(s[0],s[1],s[2]);
  }
  /**
   * สร้าง Vector
   */
  Vector SummaryPlanCode(String yymm,String pol,String branch) throws Exception{
    // Key 0 (planCode) finds an existing plan row while scanning; key 1 (num) orders the output.
    tmp = new TempFile(field,length);
    tmp.setNoOfKey(2);
    tmp.setKey(0,key1);
    tmp.setKey(1,key2);
    Vector vc = new Vector();
    System.out.println("start  "+DateInfo.sysTime(4));
    nb  = CFile.opens("nbapplication@cbranch");
    rider  = CFile.opens("nbrider@cbranch");
    nb.start(4);
    // Index 4 is searched with branch followed by month. The loop below stops at the first record
    // whose caseOwnerBranch or payDate month differs.
    boolean b = nb.equalGreat(branch+yymm); 
System.out.println("branch="+branch+"   yymm="+yymm);	
    while(b && M.cmps(branch,nb.get("caseOwnerBranch"))==0 && 
                 M.cmps(nb.get("payDate").substring(0,6),yymm)==0 ) {
      // Applications of other plan types are skipped, but the loop still moves on with nb.next
      // below.
      String pl = chkType(nb.get("planCode"));   
      if(M.cmps(pol,pl)==0) {
        boolean ret = tmp.equal(nb.get("planCode"));
        if(!ret){
          tmp.newRecord();
          tmp.initRecord('0');
          tmp.set("planCode",nb.get("planCode"));
        }
        // num is kept at a width of 9 and increased by one per application; for example, two
        // applications with the same plan give 000000002.
        tmp.set("num",M.inc(M.setlen(tmp.get("num"),9)));
        // The sum comes from the rider record found first: the first suffix is tried, then "DD".
        // If neither is found, the sum is left unchanged.
        if(rider.equal(nb.get("tempPolicyNo")+M.stou("\u00aa\u00c7"))) 
          tmp.set("sum",M.addnum(tmp.get("sum"),rider.get("sum")));
        else if(rider.equal(nb.get("tempPolicyNo")+"DD")) 
          tmp.set("sum",M.addnum(tmp.get("sum"),rider.get("sum")));
        // Both the premium and the stored total are set to a width of 10 before they are added.
        tmp.set("premium",M.addnum(M.setlen(tmp.get("premium"),10),M.setlen(nb.get("totalPremium"),10)));
        System.out.println(nb.get("applicationNo")+"   "+nb.get("tempPolicyNo")+"   "+nb.get("planCode")+"   "+rider.get("sum")+"   "+nb.get("totalPremium")+"   "+nb.get("payDate")+"   "+pl);
        if(!ret) tmp.add();
        else tmp.update();
      }
      b = nb.next();
    }
  
    // After the scan, rows are read in ascending order of num, which is text but has a fixed
    // width. Each plan name comes from PlanSpec.
    tmp.changeKey(1);
    for(boolean a=tmp.first();a;a=tmp.next()) {
      TLPlan pln = PlanSpec.getPlan(tmp.get("planCode"));
      vc.addElement(new String[]{pln.name(),tmp.get("planCode"),tmp.get("num"),tmp.get("sum"),
      tmp.get("premium")});
    }
    return vc;
  }
  /**
   * checks type of plan
   */
  String chkType(String code){
    // Industrial is checked before DM, so a code that matches both is classed as "I"; anything
    // else is "O".
    if(PlanType.isIndustrialPlan(code)) {	//is industry 
      return "I";
    }else if(PlanType.isDMPlan(code)) {
      return "D";        
    }else {
      return "O";
    }
  }
}
