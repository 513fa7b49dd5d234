/*
 * Builds a list of at most size documents for a branch to print. Document type 9 lists replacement
 * cards with status N from hdcard_replace and leaves them unchanged. Every other type walks the
 * laser print queue selected by branch and plan letter and skips entries that are not waiting
 * under the chosen flag or that fail the type, agent or smart case filters. It marks each entry it
 * takes by setting the flag to 2 and writing the update with the before and after beans, and
 * TskReturn later sets those flags back to 0.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Laser_printqueueRecord;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHdcard_replaceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectLaser_printqueueCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSmartcaseSmartcase;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.Branch;
import utility.underwrite.policy.DocumentType;

/**
 * TskRetrieve.java
 * This api lists the entries of a branch waiting to be printed.
 * Laser print queue entries taken into the list get their laser flag set to "2".
 *
 * param1 : String, branch code
 * param2 : int, the type of document
 * param3 : int, the list type (selects the laser flag)
 * param4 : int, size of return
 * param5 : String, agent code prefix (optional)
 * param6 : String, "SMC" to list open smart cases (optional)
 */
public class TskRetrieve extends MrteUsr
{
 public boolean paramOK(Object param) { return CheckParam.checkObjectArray(param,0); }

 public Object result(Object param) throws Exception
 {
  Object[]			objAr = (Object[]) param;
  String			portBranch = objAr[0].toString();
  int				documentType = ((Integer) objAr[1]).intValue(),
					listType = ((Integer) objAr[2]).intValue(),
					size = ((Integer) objAr[3]).intValue();
  // Without a fifth element the agent prefix defaults to the branch code itself, and the ADC agent
  // check below uses it.
  String			oldagent = objAr.length>4?objAr[4].toString():portBranch;
  Vector 			vector = new Vector();
  int				count=0;

  // Smart cases are listed only when a sixth element holds the text "SMC".
  boolean smartcase = objAr.length>5?
		      objAr[5].toString().trim().compareTo("SMC")==0:false;
  // For replacement cards, list type 9 takes policy numbers starting with 8 and list type 8 takes
  // the rest; any other list type adds nothing. The first column is the literal XXXX where queue
  // rows carry a yymm.
  if (documentType==9)
  {
   SelectHdcard_replaceCunderwrite selectHdc = new SelectHdcard_replaceCunderwrite();

   XTempList xt = selectHdc.selectByPortBranchStatus(portBranch,"N");
   String	key=portBranch+"N";

   for (boolean eof=xt.first();eof;eof=xt.next())
   {
    if (listType==9&&xt.get("policyNo").charAt(0)=='8')
    {
     vector.add(new String[] {"XXXX",xt.get("sequenceNo"),xt.get("policyNo")});
     count++;
    }
    else if (listType==8&&xt.get("policyNo").charAt(0)!='8')
    {
     vector.add(new String[] {"XXXX",xt.get("sequenceNo"),xt.get("policyNo")});
     count++;
    }
    if (count==size) return vector;
   }
   return vector;
  }

  CFile.opens("adc","delivery");

  SelectSmartcaseSmartcase smartget = new SelectSmartcaseSmartcase();

  CbranchCenter cbranchCenter = new CbranchCenter();
  NbapplicationBean nbapplicationBean = null;

  CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();

  SelectLaser_printqueueCunderwrite selectLaser_printqueue = new SelectLaser_printqueueCunderwrite();

  boolean	isPost = DocumentType.isPostPlan(documentType);
  XTempList xtfile = null;
  String	portbranch="";
  String portBranch_ = "";
  // The plan letter is the PLAN_CHAR of the document type's pre-plan, with CC shortened to L. It
  // is both the selection key and, joined to the branch, the value compared with each entry's
  // branch plus policy type.
  if (DocumentType.PLAN_CHAR[DocumentType.toPrePlan(documentType)].compareTo("CC")==0)
   portBranch_ = "L";
  else
   portBranch_ = DocumentType.PLAN_CHAR[DocumentType.toPrePlan(documentType)];

  // Document type 4 selects the queue by the first key, and all other types by the second.
  if (documentType==4)
   xtfile = selectLaser_printqueue.selectByKey1(portBranch,portBranch_);
  else
   xtfile = selectLaser_printqueue.selectByKey2(portBranch,portBranch_);

  portbranch = portBranch+portBranch_;
  // flag names the queue field holding the laser status for this list type. Only entries holding 1
  // in it are taken, and taking one writes 2.
  String flag = DocumentType.laserFlag(listType);
  System.out.println(portbranch+" "+listType+" "+documentType);
  // The loop has no update clause, so each continue and the end of the body call next()
  // themselves; without that the same entry would be read again.
  for (boolean eof=xtfile.first();eof;)
  {
   // The filters below run only for entries whose branch and policy type equal the search key.
   if ((portBranch+portBranch_).compareTo(xtfile.get("branch")+xtfile.get("policyType"))==0)
   {
    // An entry is skipped unless its flag is 1 and correctType accepts its yymm for this document
    // type.
    if (xtfile.get(flag).compareTo("1")!=0||!correctType(documentType,isPost,xtfile.get("yymm")))
    {
     eof=xtfile.next();
     continue;
    }

    // For ADC branches an entry is kept only when its application is found and the agent code does
    // not start with oldagent.
    if (Branch.isADC(portBranch)) {
     ApplnYYMMBean applnYYMMBean = cunderwriteCenter.getApplnYYMMByApplicationNo(user,xtfile.get("yymm"),xtfile.get("applicationNo"));
         if (applnYYMMBean==null||applnYYMMBean.getAgent().startsWith(oldagent)) {
      eof=xtfile.next();
      continue;
         }
    }

    // The smart case test runs only when the new business application is found; an entry without
    // one gets no smart case check.
    nbapplicationBean = cbranchCenter.getNbapplicationByPolicyNo(user,xtfile.get("policyNo"));
    if (nbapplicationBean!=null)
    {
     boolean smartcaseBool = false;
     XTempList xtf9 = smartget.selectByTempPolicyNo(nbapplicationBean.getTempPolicyNo());
     if (xtf9.first())
      if (M.itis(xtf9.get("concludeDate"),'0'))
       smartcaseBool = true;


     // Entries whose smart case state differs from the request are skipped. Without a sixth SMC
     // element, only entries with smartcaseBool false are listed.
     if (smartcase!=smartcaseBool)
     {
      eof=xtfile.next();
      continue;
     }
    }
   }

   // The bean is read before the flag changes, so the update receives both the old and the new
   // state.
   Laser_printqueueBean obj = Laser_printqueueRecord.getLaser_printqueueBean(xtfile.getRecord(Laser_printqueueRecord.getRecord(Laser_printqueueBean.newInstance())));

   xtfile.set(flag,"2");

   Laser_printqueueBean obj2 = Laser_printqueueRecord.getLaser_printqueueBean(xtfile.getRecord(Laser_printqueueRecord.getRecord(Laser_printqueueBean.newInstance())));

   cunderwriteCenter.updateLaser_printqueue(user,obj,obj2);

   // Each row is yymm, application number and policy number; TskReturn reads the first two to find
   // the entry again.
   vector.add(new String[] {xtfile.get("yymm"),xtfile.get("applicationNo"),xtfile.get("policyNo")});
   count++;
   // count is checked only after an increment, so a size of 0 or less never matches and the whole
   // queue is taken.
   if (count==size) break;
   eof=xtfile.next();
  }
  return vector;
 }

 /**
  * Document type 4 accepts every yymm. Otherwise yymm 0000 is accepted only for post plans and any
  * other yymm only for non-post plans; for example, a post plan entry with yymm 2401 is skipped.
  */
 private boolean correctType(int documentType,boolean isPost,String yymm)
 {
  if (documentType==4) return true;
  if (yymm.compareTo("0000")==0) return isPost;
  return !isPost;
 }
}
