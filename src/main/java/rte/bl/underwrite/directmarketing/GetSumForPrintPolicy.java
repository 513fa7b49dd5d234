/*
 * Builds a list of warning and count rows for the policy printing screen, each a two-string array
 * of label and value. result first checks two receipt-number ranges held by CunderwriteCenter for
 * the flags "R" and "*". It then reads four print-queue lists from the same CunderwriteCenter
 * instance and counts the entries. A row is appended only for a non-zero count or for a range that
 * is exhausted or nearly exhausted. Rows follow the fixed order of the work steps, so range
 * warnings come first and corrections last.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;
import utility.underwrite.PolicyText;

public class GetSumForPrintPolicy extends MrteUsr
{
  /**
   * Result rows accumulate in this field. The Vector belongs to the object and is not cleared in
   * result, so each call on the same instance appends after the rows from earlier calls.
   */
  Vector vResult = new Vector();
  
  public boolean paramOK(Object ob) { return true; }
  public Object result(Object ob) throws Exception {
    System.out.println(" work00 : \u0e2b\u0e32\u0e08\u0e33\u0e19\u0e27\u0e19\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e43\u0e1a\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e02\u0e2d\u0e07\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c \u0e23\u0e32\u0e22\u0e07\u0e27\u0e14");
    CunderwriteCenter unw = new CunderwriteCenter();
    // When a range flagged "R" exists, no row is added. Only when it is missing does the code fall
    // back to the "*" range and report what remains in it.
    Record rcp = unw.getTfrangeRecordByFlag(user,"R");
    if(rcp==null)
    {
      rcp = unw.getTfrangeRecordByFlag(user,"*");
      if(rcp!=null)
      {
        // The remaining count is maxRpno minus current, computed on the string fields by M.subnum.
        // A row carrying that remainder is added only when M.cmps ranks it below "20".
        String rest = M.subnum(rcp.get("maxRpno"),rcp.get("current"));
        if(M.cmps(rest,"20")<0)
          vResult.addElement(new String[]{"*** "+M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c \u0e23\u0e32\u0e22\u0e07\u0e27\u0e14")+" "+PolicyText.RP_RESERVE,rest});
      }
      else {
        // When neither flag is found, the range is reported as empty with the value "0".
        vResult.addElement(new String[]{"!!! "+M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c \u0e23\u0e32\u0e22\u0e07\u0e27\u0e14")+" "+PolicyText.RP_EMPTY,"0"});
      }
    }
    
    System.out.println("work01 :\u0e2b\u0e32\u0e08\u0e33\u0e19\u0e27\u0e19\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e43\u0e1a\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e02\u0e2d\u0e07\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c PA");
    // Runs the same range check as above, but on the PA range read by getPfrangeRecordByFlag.
    Record rcp2 = unw.getPfrangeRecordByFlag(user,"R");
    if(rcp2==null)
    {
      rcp2 = unw.getPfrangeRecordByFlag(user,"*");
      if(rcp2!=null)
      {
        String rest = M.subnum(rcp2.get("maxRpno"),rcp2.get("current"));
        if(M.cmps(rest,"20")<0)
          vResult.addElement(new String[]{"*** PA "+PolicyText.RP_RESERVE,rest});
      }
      else {
        vResult.addElement(new String[]{"!!! PA "+PolicyText.RP_EMPTY,"0"});
      }
    }
    
    System.out.println(" work02 : \u0e2b\u0e32\u0e08\u0e33\u0e19\u0e27\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e1e\u0e34\u0e21\u0e1e\u0e4c PA");
    int policy=0;
    // PA policies queued for printing, counted per plan
    XTempList xque = unw.selectAllPaprintq();
    boolean read = xque.first();
    // The current plan is seeded from the first queue row. Plans are counted in runs, so rows of
    // one plan must arrive consecutively to produce a single row per plan.
    String planCode = xque.get("planCode");
    System.out.println("planCode:"+planCode);
    while(read)
    {
      // Only rows whose pflag starts with '1' are counted or can close a group; other rows are
      // only logged.
      if(xque.get("pflag").charAt(0)=='1')
      {
        // When the row's plan differs from the current group's plan, as M.match judges with length
        // 2, the finished group is emitted under its plan name and the count is reset. For
        // example, flagged rows A, A, B emit A with 2 here and B with 1 after the loop. If the
        // first queue row is unflagged and belongs to another plan, a row with count 0 is emitted.
        if(!M.match(2,xque.get("planCode"),0,planCode,0)) {
          TLPlan tlp = PlanSpec.getPlan(planCode);
          String pName="";
          if(tlp!=null)
            pName = tlp.name();
          vResult.addElement(new String[]{"PA  : "+PolicyText.PRINT_POLICY+" "+pName,M.itoc(policy)});
          planCode = xque.get("planCode");
          policy=0;
        }
        policy ++;
      }
      System.out.println("planCode:"+planCode+" policyNo:"+xque.get("policyNo"));
      read = xque.next();
    }
    // Flushes the last group, which the loop never emits itself.
    if(policy>0){
      TLPlan tlp = PlanSpec.getPlan(planCode);
      String pName="";
      if(tlp!=null)
        pName = tlp.name();
      vResult.addElement(new String[]{"PA  : "+PolicyText.PRINT_POLICY+" "+pName,M.itoc(policy)});
    }
    
    // individual disease applications waiting to be printed
    policy =0;
    // Disease applications are counted only as a total; planCode is read just for logging.
    XTempList xindque = unw.selectAllDiseaseapp();
    read = xindque.first();
    planCode = xindque.get("planCode");
    System.out.println("planCode:"+planCode);
    while(read) 
    {
      policy ++;
      System.out.println("planCode:"+planCode+" policyNo:"+xindque.get("policyNo"));
      read = xindque.next();
    }
    if(policy>0) 
      vResult.addElement(new String[]{"IND  : "+PolicyText.PRINT_POLICY,M.itoc(policy)});
    
    System.out.println(" work03 : For Reinstat PA Policy ");
    
    System.out.println("work04 : \u0e2b\u0e32\u0e08\u0e33\u0e19\u0e27\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e1e\u0e34\u0e21\u0e1e\u0e4c \u0e23\u0e32\u0e22\u0e07\u0e27\u0e14");
    policy =0;
    int cv=0;
    // Each row counts toward policies and toward CV separately, so one row can add to both. The
    // receipt number must start with a character at or above 'B', which excludes digits.
    XTempList xlife =  unw.selectAllPrintlife();
    read = xlife.first();
    while(read) {
      System.out.println("read="+xlife.get("policyFlag"));
      if((xlife.get("policyFlag")).charAt(0)=='1' && (xlife.get("receiptNo")).charAt(0)>='B')
        policy ++;
      if((xlife.get("cvFlag")).charAt(0)=='1' && (xlife.get("receiptNo")).charAt(0)>='B')
        cv ++;
      read = xlife.next();
    }
    System.out.println("X="+policy+" "+cv);
    if(policy>0)
      vResult.addElement(new String[]{M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c \u0e2a\u0e32\u0e21\u0e31\u0e0d")+" : "+PolicyText.PRINT_POLICY,M.itoc(policy)});
    if(cv>0)
      vResult.addElement(new String[]{M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c \u0e2a\u0e32\u0e21\u0e31\u0e0d")+" : "+PolicyText.PRINT_CV,M.itoc(cv)});
    
    System.out.println(" work05 : \u0e2b\u0e32\u0e08\u0e33\u0e19\u0e27\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e1e\u0e34\u0e21\u0e1e\u0e4c \u0e2a\u0e32\u0e21\u0e31\u0e0d");
    int card=0;
    policy=0;
    cv=0;
    XTempList xxlife =  unw.selectAllXprintlife();
    read = xxlife.first();
    while(read) {
      // only entries whose receipt number does not start with a digit
      if(!Character.isDigit((xxlife.get("receiptNo")).charAt(0))) {
        // Unlike the previous loop, these flags must equal "1" as a whole string rather than just
        // start with '1'.
        if(xxlife.get("policyFlag").compareTo("1")==0)
          policy++;
        if(xxlife.get("cardFlag").compareTo("1")==0)
          card++;
        if(xxlife.get("cvFlag").compareTo("1")==0)
          cv++;
      }
      read = xxlife.next();
    }
    if(policy>0)
      vResult.addElement(new String[]{PolicyText.POLICY_EDIT,M.itoc(policy)});
    if(card>0)
      vResult.addElement(new String[]{PolicyText.POLICY_EDIT+"(Card)",M.itoc(card)});
    if(cv>0)
      vResult.addElement(new String[]{PolicyText.POLICY_EDIT+"(CV)",M.itoc(cv)});
    return vResult;
  }
}
