/*
 * Moves each pending mobile policy into the master files. For each policy@mobile row not yet
 * marked 'M', it inserts two fixed riders, an ordmast record and the beneficiaries, fills in an
 * address ID, and adds a receipt control row. It then marks the row 'M', so a rerun skips it. The
 * methods share the open Mrecord fields, so order matters. updateMaster inserts ordmast with an
 * empty contact address, updateAddress fills that in, and updateReceipt reads the current mst
 * fields. Failed ordmast and receipt inserts are only printed.
 */
import insure.Insure;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.master.GetAddressID;
import rte.bl.underwrite.master.GetNewPerson;

import utility.prename.Prename;

class UpdateInsuranceDay {
  Mrecord pol;
  Mrecord bnf;
  Mrecord bf;
  Mrecord mst;
  Mrecord rid;
  Mrecord orcfile;

  public static void main(String[] arg){
    new UpdateInsuranceDay();}

  /**
   * ncp supplies the name ID in updateMaster, and aid supplies the address ID in updateAddress.
   */
  GetNewPerson ncp = new GetNewPerson();
  GetAddressID aid = new GetAddressID();
  UpdateInsuranceDay(){
    pol = Masic.opens("policy@mobile");
    bf = Masic.opens("beneficiary@mobile");
    mst = Masic.opens("ordmast@mstpolicy");
    rid = Masic.opens("rider@mstpolicy");
    orcfile = Masic.opens("orctrl@receipt");
    bnf = Masic.opens("beneficiary@mstperson");

    boolean Mnt;
    Mnt = pol.first();
    while (Mnt){
      // Rows with an all-zero policyNo and status 'P', and rows already marked 'M', are skipped.
      if ((M.itis(pol.get("policyNo"),'0') && pol.get("status").charAt(0) == 'P') || pol.get("status").charAt(0) == 'M'){
        ;
      } else {
        System.out.println(pol.get("policyNo"));
        updateMaster();
        updateAddress();
        updateReceipt();
        // Marking the row 'M' after all updates makes the skip test above pass on later runs.
        pol.set("status","M");
        pol.update();
      }
      Mnt = pol.next();
    }
    pol.close();
    bf.close();
  }
  
  /**
   * Derives the address ID from ID number, address, tumbon, zip code and sysDate, then rewrites
   * contactAddressID on the ordmast row. If the policy has no ordmast row, nothing is written.
   */
  void updateAddress(){
    System.out.println("Before GetID = " + pol.get("idNo") + " " + pol.get("address") + " " + pol.get("tumbon"));
    String[] propertiesAds = {pol.get("idNo"),pol.get("address"),pol.get("tumbon"),pol.get("zipCode"),pol.get("sysDate")};
    String adrID = aid.getID(propertiesAds);
    System.out.println("adrID = " + adrID);
    if (mst.equal(pol.get("policyNo"))){
      mst.set("contactAddressID", adrID);
      mst.update();
    } }
  
  void updateMaster()
  {
    // Insert riders
    String[][] arRider = {
      {M.stou("\u00cd01"), "000100000","000000180"},
      {M.stou("\u00c3\u00be"),"000000500", "000000559"}
    };
    for (int i=0; i < arRider.length; i++){
      // Each rider row is reset with set(' ') before its fields are filled.
      rid.set(' ');
      rid.set("policyNo",pol.get("policyNo"));
      rid.set("riderType",arRider[i][0]);
      rid.set("riderSum",arRider[i][1]);
      rid.set("riderPremium",arRider[i][2]);
      rid.set("riderStatus","N");
      rid.set("riderStatusDate",pol.get("sysDate"));
      rid.set("effectiveDate",pol.get("sysDate"));
      rid.insert();
    }
    //Master
    System.out.println("Update ordmast");
    String nameID = "";
    String adrID = "";
    String localID = "";
    String[] properties = ncp.generate(pol.copy(),"N",pol.get("sex"));
    // nameID stays empty when generate returns null or a blank second element.
    if (properties != null && (properties[1].trim().length() > 0)) {
      nameID = properties[1];
    }
    String agent = "C799000944";
    mst.set(' ');
    mst.set("policyNo", pol.get("policyNo") );
    mst.set("nameID",nameID);
    mst.set("contactAddressID",adrID);
    mst.set("localAddressID",M.clears('0',10));
    mst.set("salesID",agent);
    mst.set("branch","799");
    mst.set("planCode",pol.get("planCode"));
    mst.set("effectiveDate",pol.get("sysDate"));
    mst.set("policyStatus1","I");
    mst.set("policyStatusDate1",M.clears('0',8));
    mst.set("policyStatusDate2",M.clears('0',8));
    mst.set("oldPolicyStatusDate1",M.clears('0',8));
    mst.set("oldPolicyStatusDate2",M.clears('0',8));
    mst.set("medical","N");
    mst.set("class","N");
    mst.set("occupationCode","17");
    mst.set("occupationType","2");
    mst.set("insuredAge", pol.get("age"));
    // BZN takes its premium from the mobile row with mode '9' and pay period "0609"; other plans
    // get a fixed premium, mode '1' and "0101". updateReceipt repeats this split.
    if (M.cmps(mst.get("planCode"),"BZN") == 0){
      mst.set("sum", pol.get("sum"));
      mst.set("lifePremium",pol.get("premium"));
      mst.set("mode","9");
      mst.set("payPeriod","0609");
    } else {
      mst.set("sum",pol.get("sum"));
      mst.set("lifePremium","000000060");
      mst.set("mode", "1");
      mst.set("payPeriod","0101");
    }
    // Must follow the plan branch, since it reads the mode and pay period set there.
    mst.set("dueDate",Insure.nextDueDate(mst.get("mode"),mst.get("effectiveDate"),mst.get("payPeriod")));
    mst.set("rpNo",pol.get("rpNo"));
    mst.set("payDate",pol.get("sysDate"));
    mst.set("remark","N");
    mst.set("lapseFlag","N");
    mst.set("tabianLapseFlag","N");
    mst.set("benefitRate","000");
    mst.set("hivFlag","N");
    mst.set("invalid","N");
 
    if (!mst.insert()){
      System.out.println("Insert Ordmast Fail= " + mst.lastError() + " " + mst.get("policyNo") );
    }
    // Copies each mobile beneficiary of this policy, stopping at the first row with another
    // policyNo; every copy gets a 100.00 percent share.
    boolean benNt = bf.great(pol.get("policyNo"));
    while (benNt && bf.get("policyNo").compareTo(pol.get("policyNo"))== 0){
      bnf.set('0');
      bnf.set("policyType","O");
      bnf.set("policyNo",pol.get("policyNo"));
      bnf.set("sequence",bf.get("sequence"));
      String[] temp = getBeneficiary(bf);
      bnf.set("preName",temp[0]);
      bnf.set("firstName",temp[1]);
      bnf.set("lastName",temp[2]);
      bnf.set("relationshipCode",bf.get("relationshipCode"));
      bnf.set("percentShare","100.00");
      bnf.set("personFlag","P");
      bnf.insert();
      benNt = bf.next();
    }
  }
  /**
   * Splits the name on single spaces and returns {prename abbreviation, first word without its
   * prefix, second word}. When several prefixes match, the longest wins; with prefixes "X" and
   * "XY" and first word "XYZ", the result uses "XY" and name "Z". With no match, the prename is
   * empty and the whole first word is kept. Words after the second are dropped.
   */
  String[] getBeneficiary(Record beneficiary){
    String [] prename = {M.stou("\u00b9\u00d2\u00c2"),M.stou("\u00b9\u00d2\u00a7"),
        M.stou("\u00b9\u00d2\u00a7\u00ca\u00d2\u00c7"),M.stou("\u00b9.\u00ca."),
        M.stou("\u00e0\u00b4\u00e7\u00a1\u00cb\u00ad\u00d4\u00a7"),
        M.stou("\u00e0\u00b4\u00e7\u00a1\u00aa\u00d2\u00c2"),M.stou("\u00b4.\u00aa."),
        M.stou("\u00b4.\u00ad.")};
    // With only one space-separated word, the lastName is left empty.
    String[] words = beneficiary.get("beneficiaryName").split(" ");
    String last = words.length > 1 ? words[1] : "";
    // i equal to the list length means no prefix has matched yet.
    int i = prename.length;
    for (int j = 0; j < prename.length; j++)
      if (words[0].startsWith(prename[j]) && (i == prename.length || prename[j].length() > prename[i].length()))
        i = j;
    if (i == prename.length)
      return new String[] {"",words[0],last};
    else {
      int len = prename[i].length();
      return new String[]{Prename.getAbb(prename[i]),words[0].substring(len),last};
    }
  }
  /**
   * Reads mst as left by updateMaster and updateAddress, so it must run after both for the same
   * policy.
   */
  void updateReceipt(){
    orcfile.set('0');
    orcfile.set("policyNo", mst.get("policyNo"));
    orcfile.set("effectiveDate", mst.get("effectiveDate"));
    orcfile.set("payDate", mst.get("payDate"));
    orcfile.set("currentStatus","P");
    orcfile.set("originalStatus","N");
    orcfile.set("mode",mst.get("mode"));
    orcfile.set("time","0");
    orcfile.set("gracePeriod"," ");
    orcfile.set("sysDate",orcfile.get("payDate"));
    orcfile.set("submitNo", M.clears('0',12));
    orcfile.set("submitBranch",mst.get("branch"));
    orcfile.set("moneyOk","Y");
    // Drops the first four characters of rpNo and appends "0101".
    orcfile.set("rpNo", mst.get("rpNo").substring(4) + "0101");
    if (M.cmps(mst.get("planCode"),"BZN")== 0)
      orcfile.set("payPeriod","0609");
    else
      orcfile.set("payPeriod","0101");
    orcfile.set("premium",pol.get("premium"));
    orcfile.set("extraPrem",M.clears('0',8));
    System.out.println("pd = "+orcfile.get("payPeriod") + " " + orcfile.get("premium") + " " + orcfile.get("extraPrem"));
    if (!orcfile.insert())
      System.out.println("Insert Ord receipt Fail= " + orcfile.get("policyNo") + orcfile.get("payPeriod") );
  }
}
