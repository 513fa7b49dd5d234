/*
 * Resolves a branch code and a policy number into a filled SearchAttr by trying several sources in
 * a fixed order and stopping at the first that matches. searchSpec picks the path: branch "801"
 * reads the DM master and monthly DM application tables, and "OIC" reads oic2553. Any other branch
 * except "CNT" scans replacement cards first, then falls through to rekpfile, the "0000"
 * application table and a remote yymm lookup. result runs searchSpec and, for a match that is not
 * a replacement card, copies print settings from the laser print queue row keyed by yymm and
 * application number.
 */
package rte.bl.underwrite.laser;

import insure.PlanType;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Oic2553Bean;
import layout.bean.cunderwrite.Oic2553Record;
import layout.bean.cunderwrite.RekpfileBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdcard_replaceCunderwrite;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.underwrite.UNW;
import utility.underwrite.policy.SearchAttr;

public class TskSearchSpec extends MrteUsr {

    public boolean paramOK(Object input) {
       return CheckParam.checkStringArray(input,0);
    }

    /**
     * The command-line array goes straight to result, so arg[0] is the branch and arg[1] the
     * policy number; the returned SearchAttr is dropped.
     */
    public static void main(String arg[]) {
        try {
            new TskSearchSpec().result(arg);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * search is created once with the object and never reset, so a second result call on the same
     * instance starts from the first call's values.
     */
    SearchAttr search = new SearchAttr();
    /**
     * The 801 path replaces this instance with a fresh one before its lookups; every other path
     * uses the one made here.
     */
    CunderwriteCenter cunwCenter = new CunderwriteCenter();
    PolicyData polData = new PolicyData();
    SelectDmmasterCunderwrite selDmmaster = new SelectDmmasterCunderwrite();
    SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
    SelectHdcard_replaceCunderwrite selHdcard = new SelectHdcard_replaceCunderwrite();

    @Override
    public Object result(Object arg0) throws Exception {
       // args[0] selects the search path and args[1] is the policy number; an array shorter than
       // two throws ArrayIndexOutOfBoundsException here.
       String[] args = (String[]) arg0;
       String bcode = args[0];
       String pcode = args[1];

       searchSpec(bcode, pcode);
        // On a match, policyNo is overwritten with the input even where searchSpec already set it.
        if (search.found == true) {
            search.policyNo = pcode;
        }
        // Plan type 9 marks a replacement-card hit, which carries no yymm/appno pair, so only the
        // other sources get the print queue lookup; a missing queue row leaves the three print
        // fields as they were.
        if (search.found == true && search.planType != 9) {
            Laser_printqueueBean bean = cunwCenter.
                getLaser_printqueueBeanByApplicationNo(user,
                search.yymm, search.appno);
            if (bean != null) {
                search.waterMark = bean.getWaterMark();
                search.plainPaper = bean.getPlainPaper();
                search.ownerCard = bean.getOwnerCard();
            }
        }
        return search;
    }

    /**
     * Each matching path fills search and returns at once; a path that misses either returns (801,
     * OIC) or falls through to the next source.
     */
    private void searchSpec(String branch, String pcode) throws Exception {
       System.out.println("search 1 " + branch + " " + pcode);
       if (branch.compareTo("801") == 0) {
           cunwCenter = new CunderwriteCenter();
           // The DM master row's reference number supplies the yymm that picks the monthly DM
           // application table: its first four characters, so a reference "1234XYZ" reads yymm
           // "1234".
           DmmasterBean dmbean = cunwCenter.getDmmasterByPolicyNo(user, pcode);
           if (dmbean == null) {
               return;
           }
           DmapplicationYYMMBean dmb = cunwCenter.
               getDmapplicationYYMMByPolicyNo(user,
                                              dmbean.getReferenceNo().
                                              substring(0, 4), pcode);
           if (dmb == null) {
               return;
           }
           // found is set as soon as the application row exists, before any of the remaining
           // fields are filled.
           search.found = true;
           search.planCode = dmb.getPlanCode();
           //for DM plan
           if (dmb.getApplicationNo().charAt(0) == 'T') {
               // The first character of the application number picks the type: 'T' gives 15, 'P'
               // 17, 'I' 16; any other character keeps whatever planType search already held.
               search.planType = 15;
           } else if (dmb.getApplicationNo().charAt(0) == 'P') {
               search.planType = 17;
           } else if (dmb.getApplicationNo().charAt(0) == 'I') {
               search.planType = 16;
           }

           // After trimming, plan codes DC3, DB, DC and DF override that choice with 18, and DC3
           // becomes 19 when a DM family row exists; e.g. application "T..." with plan "DC3" and a
           // family row ends as 19, not 15.
           String pCode = dmb.getPlanCode();
           if (pCode.trim().compareTo("DC3") == 0 ||
               pCode.trim().compareTo("DB") == 0 ||
               pCode.trim().compareTo("DC") == 0 ||
               pCode.trim().compareTo("DF") == 0) {
               search.planType = 18;
               if (pCode.trim().compareTo("DC3") == 0 &&
                   cunwCenter.getDmfamilyByPolicyNo(user, pcode) != null) {
                   search.planType = 19;
               }
           }

           search.policyNo = pcode;
           // The same four-character prefix used for the application lookup is stored, so result's
           // print queue lookup reads the matching month.
           search.yymm = dmbean.getReferenceNo().substring(0, 4);
           search.appno = dmb.getApplicationNo();
           Record dmbeanRec = DmapplicationYYMMRecord.getRecord(dmb);
           search.insuredName = UNW.getFullName(dmbeanRec);
           search.policyDate = dmb.getEffectiveDate();
           search.portBranch = "801";
           return;
       } else if (branch.compareTo("OIC") == 0) {
           // On a hit, the fixed yymm "8888" and the policy number as appno become the key result
           // uses for the print queue lookup.
           Oic2553Bean obean = cunwCenter.getOic2553ByPolicyNo(user, pcode);
           if (obean == null) {
               return;
           }
           search.found = true;
           search.planType = 2;
           search.policyNo = pcode;
           search.yymm = "8888";
           search.appno = pcode;
           Record oicRecord = Oic2553Record.getRecord(obean);
           search.insuredName = UNW.getFullName(oicRecord);
           search.policyDate = obean.getPolicyDate();
           search.portBranch = "OIC";
           return;
       } else if (branch.compareTo("CNT") != 0) {
           XTempList tlist;
           System.out.println("1");
           System.out.println("1.1 " + pcode);
           // The list holds every replacement-card row for the policy; the loop returns on the
           // first row whose status is N or P.
           tlist = selHdcard.selectByPolicyNo(pcode);
           System.out.println("1.2");
           boolean hasNext = tlist.first();
           while (hasNext) {
               System.out.println("2");
               // planType is written before the status check, so if every row is skipped the
               // method falls through to the later sources with planType 9 and found false; only a
               // later match overwrites it.
               search.planType = 9;
               // skip replacement cards whose status is neither N nor P
               if (tlist.get("status").compareTo("N") != 0 &&
                   tlist.get("status").compareTo("P") != 0) {
                   hasNext = tlist.next();
                   continue;
               }
               search.found = true;
               search.planType = 9;
               search.sequenceNo = tlist.get("sequenceNo");
               search.portBranch = tlist.get("portBranch");
               // The name comes from the ordinary policy master when it holds the policy, else
               // from the universal-life master, in both cases through the policy's nameID. A miss
               // in both leaves planCode and insuredName unset while found stays true.
               OrdmastBean ordmastBean = polData.getOrdmastByPolicyNo(user,
                   pcode);
               if (ordmastBean == null) {
                   UniversallifeBean universalBean = polData.
                       getUniversallifeByPolicyNo(user, pcode);
                   if (universalBean != null) {
                   Record record = UniversallifeRecord.getRecord(
                       universalBean);
                   search.planCode = universalBean.getPlanCode();
                   NameBean nameBean = polData.getNameByNameID(user,
                       universalBean.getNameID());
                   Record nameRecord = NameRecord.getRecord(nameBean);
                   if (record != null && nameRecord != null) {
                       search.insuredName = UNW.getFullName(nameRecord);
                   }
                   }
               } else {
                   search.planCode = ordmastBean.getPlanCode();
                   NameBean nameBean = polData.getNameByNameID(user,
                       ordmastBean.getNameID());
                   Record record = NameRecord.getRecord(nameBean);
                   if (nameBean != null) {
                       search.insuredName = UNW.getFullName(record);
                   }
                   System.out.println("3");
              }

           // Returning here means later qualifying rows for the same policy are never read.
           return;
       }
       }

       System.out.println("search 2");
       System.out.println("Open 1 " + pcode);
       // Reached for "CNT" and for other branches with no qualifying card. Any rekpfile row ends
       // the search: only PA, cancer YRT or TE07 plans set found, type 4 and a region-derived port
       // branch. Any other plan code returns with found still false and skips the application
       // lookups below.
       RekpfileBean beanf = cunwCenter.getRekpfileByPolicyNo(user, pcode);
       System.out.println("Open 1.1");
       if (beanf != null) {
           if (PlanType.isPAPlan(beanf.getPlanCode()) ||
               PlanType.isCancerYRT(beanf.getPlanCode())
               || beanf.getPlanCode().compareTo("TE07") == 0) {
               search.found = true;
               String regionCode = URTE.getRegionCode(beanf.getBranch(),
                   beanf.getPlanCode(),
                   beanf.getPolicyDate());
               search.planType = 4;
               search.portBranch = URTE.getMainBranch(regionCode);
               search.planCode = beanf.getPlanCode();
               System.out.println("Open 2");
               OrdmastBean ordmastBean = polData.getOrdmastByPolicyNo(user, pcode);
               if (ordmastBean != null) {
                   NameBean nameBean = polData.getNameByNameID(user,
                       ordmastBean.getNameID());
                   if (nameBean != null) {
                       Record nameRecord = NameRecord.getRecord(nameBean);
                       if (nameBean != null) {
                           search.insuredName = UNW.getFullName(
                               nameRecord);
                       }
                   }
               }
           }
           return;
       }

    //SEARCH APPLN
       System.out.println("search 3.0");
       System.out.println("search 3.1");

       // The "0000" application table is keyed by "S" plus the input; e.g. "1234567" looks up
       // "S1234567", which is also stored as appno so result finds its print queue row.
       ApplnYYMMBean amB = cunwCenter.getApplnYYMMByApplicationNo(user,
           "0000",
           "S" + pcode);

       if (amB != null) {
           Record amB_record = null;

           amB_record = ApplnYYMMRecord.getRecord(amB);

           if (amB_record != null) {
               search.found = true;
               search.planCode = amB_record.get("planCode");
               // Checks run in order PA 7, industrial 6, Islam 8, UL 22, else 5, so a plan code
               // passing more than one test takes the first.
               if (PlanType.isPAPlan(amB_record.get("planCode"))) {
                   search.planType = 7;
               } else if (PlanType.isIndustrialPlan(amB_record
                                                    .get("planCode"))) {
                   search.planType = 6;
               } else if (PlanType.isIslamPlan(amB_record.get("planCode"))) {
                   search.planType = 8;
               } else if (PlanType.isUL(amB_record.get("planCode"))) {
                   search.planType = 22;
               } else {
                   search.planType = 5;
               }
               search.yymm = "0000";
               search.appno = "S" + pcode;
               search.portBranch = "000";
               search.insuredName = UNW.getFullName(amB_record);
               return;
           }
       }

       System.out.println("search 4 " + pcode);
       // The remote WhichYYMM service is asked for the yymm and application number of the input. A
       // non-zero status throws with the returned value as message; a null value, or a null in
       // either slot, means not found.
       Result r = PublicRte.getResult("searchcunderwrite",
                                      "rte.search.underwrite.application.WhichYYMM",
                                      pcode);
       if (r.status() != 0) {
           throw new Exception(r.value().toString());
       }
       if (r.value() == null) {
           return;
       }
       String[] yymmappno = (String[]) r.value();
       System.out.println("STR = " + (yymmappno[0] == null) + " " +
                          (yymmappno[1] == null));
       if (yymmappno[0] == null || yymmappno[1] == null) {
           return;
       } else {
           // found, yymm and appno are set before the application row is read, so a missing row
           // still reports a match with only these fields; planType, portBranch, planCode and
           // insuredName keep their earlier values.
           search.found = true;
           search.yymm = yymmappno[0];
           search.appno = yymmappno[1];

           System.out.println("search 5");
           amB = cunwCenter.getApplnYYMMByApplicationNo(user,
               search.yymm,
               search.appno);
           Object objAppln = null;
           if (amB != null) {
               Record appln = ApplnYYMMRecord.getRecord(amB);

               System.out.println("search 6+++++ " + appln.get("branch") +
                                  " " +
                                  appln.get("planCode"));
               String region = URTE.getRegionCode(appln.get("branch"),
                   appln.get("planCode"), appln.get("policyDate"));
               System.out.println("55555555555" + region + " " +
                                  URTE.getMainBranch(region));

               search.portBranch = URTE.getMainBranch(region);
               search.policyDate = appln.get("policyDate");
               search.planCode = appln.get("planCode");

               // Monthly applications map PA to 2, industrial 1, Islam 3, UL 21, UA01 and UA02 26,
               // bank MRTA and all others 0. A bank MRTA plan also stores its own plan code as
               // portBranch in place of the region main branch.
               if (PlanType.isPAPlan(appln.get("planCode"))) {
                   search.planType = 2;
               } else if (PlanType.isIndustrialPlan(appln.get(
                   "planCode"))) {
                   search.planType = 1;
               } else if (PlanType.isIslamPlan(appln.get("planCode"))) {
                   search.planType = 3;
               } else if (PlanType.isUL(appln.get("planCode"))) {
                   search.planType = 21;
               } else if (appln.get("planCode").compareTo("UA01") ==
                          0) {
                   search.planType = 26;
               } else if (appln.get("planCode").compareTo("UA02") ==
                          0) {
                   search.planType = 26;
               } else if (PlanType.isBankMRTA(appln.get("planCode"))) {
                   search.planType = 0;
                   search.portBranch = appln.get("planCode");
               } else {
                   search.planType = 0;
               }

               search.insuredName = UNW.getFullName(appln);
           }
           return;
       }
    }
}
