/*
 * Static lookups against keyed record files that tell whether an ID, sales code, branch, tambon or
 * person appears in an underwriting list. Name and ID searches pick a secondary index with
 * start(n), position it with equal, and step with next while the key field still matches.
 * Yellow-card checks search three index files whose entries hold a "yptr" key into yellowinfo.
 * haveActiveYC then follows each record's "nextYptr" chain. Every call reopens its files through
 * CFile.opens, so no record position carries over between calls.
 */
package rte.bl.underwrite.checkapp;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.text.ThaiConsonant;
import utility.underwrite.MiscFnc;

public class CheckFunction {
  /**
   * Both haveYC searches walk these index files in this order and stop at the first active yellow
   * card found.
   */
  private static String[] yxfname = {
      "yellowindex","previousname","familyhealth"};

	public static boolean hivPositive(String idno) throws Exception {
		return CFile.opens("cunderwrite", "hivpositive").equal(idno);
	}
	public static boolean salesBlacklist(String code) throws Exception {
		return CFile.opens("cunderwrite", "salesblacklist").equal(code);
	}
	public static boolean branchBlacklist(String branch) throws Exception {
		return CFile.opens("cunderwrite", "branchblacklist").equal(branch);
	}
  /**
   * Tests the tambon name, then its amphur's name, then that amphur's province name against the
   * blacklist, and stops at the first match. A code missing at any level returns false without
   * checking higher levels. For example, a tambon whose amphur code is absent gives false even if
   * its province is listed.
   */
  public static boolean provinceBlacklist(String tambon)
      throws Exception {
    Mrecord r = CFile.opens("address", "tambon");
    if (!r.equal(tambon))
      return false;
    Mrecord rb = CFile.opens("cunderwrite", "provinceblacklist");
    if (rb.equal(r.get("name")))
      return true;
    Mrecord amphur = CFile.opens("address", "amphur");
    if (!amphur.equal(r.get("amphur")))
      return false;
    if (rb.equal(amphur.get("name")))
      return true;
    Mrecord province = CFile.opens("address", "province");
    if (!province.equal(amphur.get("province")))
      return false;
    if (rb.equal(province.get("name")))
      return true;
    return false;
  }
  /**
   * sidno in index 2
   *
   * @param sidno String
   * @throws Exception
   * @return boolean
   */
  public static boolean isBankrupted(String sidno) throws Exception {
    Mrecord r = CFile.opens("mstperson", "bankruptcy");
    r.start(2);
    return r.equal(sidno);
  }
  /**
   * surname in index 1
   *
   * @param fname String
   * @param lname String
   * @throws Exception
   * @return boolean
   */
  public static boolean isBankrupted(String fname,String lname)
      throws Exception {
    Mrecord r = CFile.opens("mstperson", "bankruptcy");
    r.start(1);
    boolean f=false;
    // equal lands on the first record with this surname. The loop stops when next fails or
    // lastName changes, so only that run of same-surname records is compared on firstName, by
    // exact compareTo.
    for(f = r.equal(lname);
        f && r.get("lastName").compareTo(lname) == 0;
        f = r.next()){
      if(r.get("firstName").compareTo(fname) == 0)
        return true;
    }
    return false;
  }

  /**
  * yellow card_file no index
  * @param sidno String
  * @throws Exception
  * @return boolean
  */
  public static boolean haveYC(String sidno)
      throws Exception {
    // With havewhite false, haveActiveYC counts any record in the chain that has no white-card
    // date.
    return haveYC(false,sidno);
  }
  /**
   * yellow card_file no index
   * @param sidno String
   * @throws Exception
   * @return boolean
   */
  public static boolean haveYC(boolean havewhite,String sidno)
      throws Exception {
    Mrecord r = CFile.opens("cunderwrite", "yellowinfo");
    boolean b = false;
    for(int i=0; i<yxfname.length; i++) {
      Mrecord idx = CFile.opens("cunderwrite",yxfname[i]);
      // Index 3 is scanned on idNo the same way the surname index is scanned on lastName. Every
      // record with this ID is followed through its yptr chain.
      idx.start(3);
      for(b = idx.equal(sidno);
          b && idx.get("idNo").compareTo(sidno) == 0;
          b = idx.next()){
        String ptr = idx.get("yptr");
        if(haveActiveYC(havewhite,r,ptr)) return true;
      }
    }
    return false;
  }
  /**
   * surname in index 1
   *
   * @param fname String
   * @param lname String
   * @throws Exception
   * @return boolean
   */
  public static boolean haveYC(String fname,String lname)
      throws Exception {
    return haveYC(false, fname, lname);
  }
  /**
   * surname in index 1
   *
   * @param fname String
   * @param lname String
   * @throws Exception
   * @return boolean
   */
  public static boolean haveYC(boolean havewhite,
      String fname,String lname)
      throws Exception {
    Mrecord r = CFile.opens("cunderwrite", "yellowinfo");
    for(int i=0; i<yxfname.length; i++) {
      Mrecord idx = CFile.opens("cunderwrite",yxfname[i]);
      idx.start(1);
      boolean f = false;
      for(f = idx.equal(lname);
          f && idx.get("lastName").compareTo(lname) == 0;
          f = idx.next()){
        if(idx.get("firstName").compareTo(fname) == 0) {
          String ptr = idx.get("yptr");
          if(haveActiveYC(havewhite,r,ptr)) return true;
        }
      }
    }
    return false;
  }
  /**
   * check found active yellowcard
   * @param r Mrecord
   * @param ptr String
   * @return boolean
   */
  public static boolean haveActiveYC(
      boolean havewhite, Mrecord r,String ptr) {
    // Walks the chain from ptr: each found yellowinfo record gives the next key in nextYptr, and
    // the walk ends when equal fails. A record is open when whiteCardDate is blank or M.itis(...,
    // '0') holds for it.
    String nptr = ptr;
    for(ptr = nptr; r.equal(ptr);
      ptr = r.get("nextYptr")) {
      boolean b = r.get("whiteCardDate").trim().
                 length() == 0 ||
                 M.itis(r.get("whiteCardDate"),'0');
      if(b) {
        // When havewhite is true, an open record counts only if one of these holds: yellowCardTL
        // is false, yellowCardHIV is true, healthCode starts with ThaiConsonant.FISH, or
        // healthCode contains "CL".
        if(!havewhite) return true;
        if(!MiscFnc.yellowCardTL(r.get("companyCode"),
           r.get("healthCode")))
           return true;
        if(MiscFnc.yellowCardHIV(r.get("companyCode"),
           r.get("reasonCode"),r.get("resultCode")))
          return true;
        if(r.get("healthCode").startsWith(ThaiConsonant.FISH))
          return true;
        if(r.get("healthCode").indexOf("CL") >= 0)
          return true;
      }
    }
    return false;
  }
}
