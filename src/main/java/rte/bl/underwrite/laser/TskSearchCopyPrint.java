/*
 * Locates a policy for copy printing and returns a SearchAttr describing it. searchSpec tries
 * sources in a fixed order and stops at the first hit. Branch 801 reads the dm files and branch
 * OIC reads oic2553. Any other branch except CNT checks hdcard_replace for a replacement card with
 * status N or P, and then rekpfile, appln0000 and a remote WhichYYMM lookup follow in turn. Each
 * source sets its own planType code and fills in what it can of yymm, appno, port branch, plan
 * code and name; result then copies the laser print options for the found yymm plus appno, except
 * for replacement cards.
 */
package rte.bl.underwrite.laser;

import insure.PlanType;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.UNW;
import utility.underwrite.policy.DocumentType;
import utility.underwrite.policy.SearchAttr;

/**
 * TskSearchCopyPrint.java
 * This api is to search a policy number and check its type and its
 * regional branch and its yymm + appno.
 *
 * param1 : String, branch code
 * param2 : String, policy number
 */
public class TskSearchCopyPrint extends Mrte
{
 public boolean paramOK	(Object param) { return CheckParam.checkStringArray(param,0); }

 public static void main (String[] s)
 {
  try { new TskSearchCopyPrint().result(s); }
  catch (Exception E) { E.printStackTrace(); }
 }

 /**
  * Shared by result and searchSpec: result replaces it with a new SearchAttr on every call, and
  * searchSpec writes into it.
  */
 SearchAttr search;
 
 public Object result (Object param) throws Exception
 {
  String[] 		s = (String[]) param;
  String 		branch = s[0],
				policyNo = s[1];

  search = new SearchAttr();
  searchSpec(branch,policyNo);
  if (search.found) search.policyNo = policyNo;
  // Replacement cards (planType 9) skip this lookup, so their print options stay unset.
  if (search.found&&search.planType!=9)
  {
   Mrecord laser = CFile.opens(DocumentType.laserFile(branch));
   // The laser key is yymm followed by appno; for an OIC policy that is 8888 followed by the
   // policy number.
   if (laser.equal(search.yymm+search.appno))
   {
    search.waterMark = laser.get("waterMark");
    search.plainPaper = laser.get("plainPaper");
    search.ownerCard = laser.get("ownerCard");
   }
  }

  return search;
 }

 private void searchSpec (String branch, String policyNo) throws Exception
 {
  Mrecord mrecord;
  System.out.println("search 1 "+branch);
  // Branch 801 returns in this block whether or not the policy is found. The first four characters
  // of the dmmaster referenceNo name the dmapplication file and also become the yymm.
  if (branch.compareTo("801")==0)
  {
   mrecord = CFile.opens("cunderwrite","dmmaster");
   if (!mrecord.equal(policyNo)) return;
   Mrecord dmapp = CFile.opens("cunderwrite","dmapplication"+mrecord.get("referenceNo").substring(0,4));
   dmapp.start(1);
   if (!dmapp.equal(policyNo)) return;

   search.found = true;
   search.planCode = dmapp.get("planCode");
   if (dmapp.get("applicationNo").charAt(0) == 'T')
    search.planType = 15;
   else if (dmapp.get("applicationNo").charAt(0) == 'P')
    search.planType = 17;
   else if (dmapp.get("applicationNo").charAt(0) == 'I')
    search.planType = 16;
   String planCode = dmapp.get("planCode");
   // Plan codes DC3, DB, DC and DF override that type with 18, and a DC3 policy that has a
   // dmfamily record becomes 19.
   if (planCode.trim().compareTo("DC3")==0||
       planCode.trim().compareTo("DB")==0||
       planCode.trim().compareTo("DC")==0||
       planCode.trim().compareTo("DF")==0)
   {
    search.planType = 18;
    if (planCode.trim().compareTo("DC3")==0)
    {
     Mrecord dmfamily = CFile.opens("cunderwrite","dmfamily");
     dmfamily.start(1);
     if (dmfamily.equal(policyNo))
      search.planType = 19;
    }
   }
   search.policyNo = policyNo;
   search.yymm = mrecord.get("referenceNo").substring(0,4);
   search.appno = dmapp.get("applicationNo");
   search.insuredName =	UNW.getFullName(dmapp);
   search.policyDate = dmapp.get("effectiveDate");
   search.portBranch = "801";
   return;
  }
  else if (branch.compareTo("OIC")==0)
  {
   // OIC policies use the fixed yymm 8888, the policy number as appno and planType 2.
   mrecord = CFile.opens("cunderwrite","oic2553");
   if (!mrecord.equal(policyNo)) return;
   search.found = true;
   search.planType = 2;
   search.policyNo = policyNo;
   search.yymm = "8888";
   search.appno = policyNo;
   search.insuredName =	UNW.getFullName(mrecord);
   search.policyDate = mrecord.get("policyDate");
   search.portBranch = "OIC";
   return;
  }
  else if (branch.compareTo("CNT")!=0)
  {
   System.out.println("1");
   mrecord = CFile.opens("cunderwrite","hdcard_replace");
   System.out.println("1.1");
   mrecord.start(1);
   System.out.println("1.2");
   boolean equal = mrecord.equal(policyNo);
   while (equal&&(mrecord.get("policyNo").compareTo(policyNo)==0))
   {
    System.out.println("2");
    // planType becomes 9 even when no record qualifies; found then stays false, and the later
    // sources overwrite planType if they find the policy.
    search.planType = 9;
    if ((mrecord.get("status").compareTo("N")==0)||(mrecord.get("status").compareTo("P")==0))
    {
     search.found = true;
     search.planType = 9;
     search.sequenceNo = mrecord.get("sequenceNo");
     search.portBranch = mrecord.get("portBranch");
     Mrecord nameFile;
     // mrecord is reused for ordmast; the return below ends the loop before it would be read as
     // hdcard_replace again.
     mrecord = CFile.opens("mstpolicy", "ordmast");
     if (mrecord.equal(policyNo))
     {
      search.planCode = mrecord.get("planCode");
      nameFile = CFile.opens("mstperson","name");
      if (nameFile.equal(mrecord.get("nameID")))
       search.insuredName =	UNW.getFullName(nameFile);
      System.out.println("3");
     }
     else
     {
      // When ordmast lacks the policy, the plan code and name come from the universal life file
      // instead.
      mrecord = CFile.opens("universal","universallife");
      nameFile = CFile.opens("mstperson","name");
      if (mrecord.equal(policyNo))
      {
       search.planCode = mrecord.get("planCode");
       if (nameFile.equal(mrecord.get("nameID")))
	search.insuredName =	UNW.getFullName(nameFile);
      }
     }
     return;
    }
    equal = mrecord.next();
   }
  }

  System.out.println("search 2");

  System.out.println("Open 1");
  mrecord = Masic.opens("rekpfile@cunderwrite");
  System.out.println("Open 1.1");
  // The PA, cancer and TE07 plan checks apply only when equal() found the policy.
  if (mrecord.equal(policyNo)&&(PlanType.isPAPlan(mrecord.get("planCode"))||
			       PlanType.isCancerYRT(mrecord.get("planCode"))||
                               mrecord.get("planCode").compareTo("TE07")==0))
  {
   search.found = true;
   String		regionCode = URTE.getRegionCode(mrecord.get("branch"),mrecord.get("planCode"),mrecord.get("policyDate"));

   search.planType = 4;

   search.portBranch = URTE.getMainBranch(regionCode);
   search.planCode = mrecord.get("planCode");
   Mrecord mstmast, mrecord2;

   System.out.println("Open 2");
   mstmast = CFile.opens("mstpolicy", "ordmast");
   if (mstmast.equal(policyNo))
   {
    mrecord2 = CFile.opens("mstperson","name");
    if (mrecord2.equal(mstmast.get("nameID")))
     search.insuredName = UNW.getFullName(mrecord2);
   }
   return;
  }

  System.out.println("search 3.0");
  Masic.opens("appln0000@cunderwrite");
  System.out.println("search 3.1");
  mrecord = CFile.opens("cunderwrite","appln0000");

  // appln0000 is keyed by S plus the policy number. Plan types are 7 for PA, 6 for industrial, 8
  // for Islam, 22 for UL and 5 otherwise. A hit gets yymm 0000, which TskRetrieve.correctType
  // treats as a post plan entry, and port branch 000.
  if (mrecord.equal("S"+policyNo))
  {
   search.found = true;
   search.planCode = mrecord.get("planCode");
   if (PlanType.isPAPlan(mrecord.get("planCode")))
    search.planType = 7;
   else if (PlanType.isIndustrialPlan(mrecord.get("planCode")))
    search.planType = 6;
   else if (PlanType.isIslamPlan(mrecord.get("planCode")))
    search.planType = 8;
   else  if (PlanType.isUL(mrecord.get("planCode")))
    search.planType = 22;
   else search.planType = 5;
   search.yymm = "0000";
   search.appno = "S"+policyNo;
   search.portBranch = "000";
   search.insuredName =	UNW.getFullName(mrecord);
   return;
  }

  System.out.println("search 4 "+policyNo);
  // The remote WhichYYMM call yields the yymm and the application number. A nonzero status is
  // raised as an exception carrying the text of the returned value, and a null value or a missing
  // element leaves found false.
  Result rs = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.application.WhichYYMM",new String[] {policyNo,""});
  if (rs.status()!=0)
   throw new Exception(rs.value().toString());


  if (rs.value()==null)  return;

  String[] 	str = (String[]) rs.value();
  System.out.println("STR = "+(str[0]==null)+" "+(str[1]==null));
  if (str[0]==null||str[1]==null)  return;
  // found is set before the appln file lookup, so a policy missing from that file still counts as
  // found, with only yymm and appno filled in.
  search.found = true;
  search.yymm = str[0];
  search.appno = str[1];
  System.out.println("search 5");
  Mrecord file = CFile.opens("cunderwrite", "appln"+search.yymm);
  if (file.equal(search.appno))
  {
   System.out.println("search 6");
   String regionCode = URTE.getRegionCode(file.get("branch"),file.get("planCode"),file.get("policyDate"));
   search.portBranch = URTE.getMainBranch(regionCode);
   search.policyDate = file.get("policyDate");
   search.planCode = file.get("planCode");
   // Plan types here are 2 for PA, 1 for industrial, 3 for Islam, 21 for UL and 0 otherwise. For
   // bank MRTA plans the plan code also replaces the port branch.
   if (PlanType.isPAPlan(file.get("planCode")))
    search.planType = 2;
   else if (PlanType.isIndustrialPlan(file.get("planCode")))
    search.planType = 1;
   else if (PlanType.isIslamPlan(file.get("planCode")))
    search.planType = 3;
   else if (PlanType.isUL(file.get("planCode"))) search.planType = 21;
   else if (PlanType.isBankMRTA(file.get("planCode")))
   {
    search.planType = 0;
    search.portBranch = file.get("planCode");
   }
   else
    search.planType = 0;


   search.insuredName =	UNW.getFullName(file);
  }
 }
}
