/*
 * Builds lao.txt listing policies of persons whose reference ID starts with LA. For each such
 * person with a name record, the ord, ind and whl policy files are tried in turn. The first file
 * holding a policy for that name ID gives one temp-file row with policy data, rider premiums,
 * branch, province and the N, L and H levels of the sales structure. Rows are keyed on policyNo,
 * and showFileoutput writes them after the scan.
 */
package rte.bl.underwrite.report;

import insure.PlanType;
import insure.RiderType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.receipt.LastPremium;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class SearchPolicyOfLAO
{
    /**
     * Sales structure and sales name files used by searchSales; the constructor's local name is a
     * different file, for policy holders.
     */
    Mrecord strc,name;
    FileOutputStream fout=null;
    TempFile tmp;
    String[] field = {"effectiveDate",
                      "policyNo",
                      "status",
                      "firstName",
                      "lastName",
                      "ID",
                      "planCode",
                      "sum",
                      "premium",
                      "sp",
                      "rp",
                      "branch",
                      "province",
                      "N",
                      "L",
                      "H"};

    /**
     * Widths match the fields above by position, so N, L and H each hold up to 90 characters of
     * strid and full name.
     */
    int[] length ={8,8,1,30,30,13,4,9,9,9,9,30,30,90,90,90};
    String[] key={"policyNo"};

  SearchPolicyOfLAO() throws Exception{
    tmp = new TempFile(field,length);
    tmp.setNoOfKey(1);
    tmp.setKey(0,key);
    Mrecord address = CFile.opens("address@mstperson");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord rider = CFile.opens("rider@mstpolicy");
    Mrecord person = CFile.opens("person@mstperson");
    strc = CFile.opens("struct@sales");
    this.name = CFile.opens("name@sales");
    person.start(1);
    name.start(1);
    boolean more = person.great("LA");
    String[] branch ={"ord","ind","whl"};
    String premium,sp,rp;
    Mrecord mast;
    AdrFile adr = new AdrFile();
    // Reads persons after key LA and stops at the first referenceID that does not start with LA.
    while(more && person.get("referenceID").substring(0,2).equals("LA")){
       if (name.equal(person.get("personID"))){
          System.out.println(name.get("nameID"));
          for (int i = 0 ; i < 3 ; i++) {
            mast = CFile.opens(branch[i]+"mast@mstpolicy");
            mast.start(1);
            // Only the first policy for the name ID in a branch is taken, and the break below
            // skips the remaining branches, so each person gives at most one row.
            if(mast.equal(name.get("nameID")) ){
               tmp.newRecord();
               // Fields left unset, such as sum for a PA plan without a DD rider or province
               // without an address, keep the blank fill.
               tmp.initRecord(' ');
               tmp.set("effectiveDate",mast.get("effectiveDate"));
               tmp.set("policyNo",mast.get("policyNo"));
               tmp.set("status",mast.get("policyStatus1"));
               tmp.set("firstName",name.get("firstName"));
               tmp.set("lastName",name.get("lastName"));
               tmp.set("ID",person.get("referenceID"));
               tmp.set("planCode",mast.get("planCode"));
               if (PlanType.isPAPlan(mast.get("planCode"))) {
                   if (rider.equal(mast.get("policyNo")+"DD")) {
                       tmp.set("sum",rider.get("riderSum"));
                   }
               }else tmp.set("sum",mast.get("sum"));
               if (i == 1) premium = getPremium(branch[i],mast.get("policyNo"),"0",mast.get("payPeriod"),mast.get("rpNo"));
               else premium = getPremium(branch[i],mast.get("policyNo"),mast.get("mode"),mast.get("payPeriod"),mast.get("rpNo"));
               tmp.set("premium",premium);
               sp = "0";
               rp = "0";
               // Splits this policy's rider premiums: SP riders add to sp, RP riders to rp, others
               // are ignored; e.g. SP riders of 500 and 300 give sp 800.
               more = rider.great(mast.get("policyNo"));
               while(more && rider.get("policyNo").equals(mast.get("policyNo"))){
                  if (RiderType.isAnySP(rider.get("riderType"))) sp = M.addnum(sp,rider.get("riderPremium"));
                  else if (RiderType.isRp(rider.get("riderType"))) rp = M.addnum(rp,rider.get("riderPremium"));
                  more = rider.next();
               }
               tmp.set("sp",sp);
               tmp.set("rp",rp);
               tmp.set("branch",UNW.getBranchName(mast.get("branch")));
               if (address.equal(mast.get("contactAddressID"))){
                 tmp.set("province",adr.provinceName(address.get("tumbon")));
               }
               // Runs before add so that the N, L and H fields go into the inserted row.
               searchSales(mast.get("salesID"));
               tmp.add();
               break;
            }
          }
       }
       more = person.next();
    }
    this.showFileoutput();
  }
  String getPremium(String branch,String policyNo, String mode,
                      String payPeriod, String rpNo){
     String prem = "0";
     String br;
     if (branch.charAt(0) == 'o') br = "O";
     else if(branch.charAt(0) == 'i') br = "I";
     else br = "W";
     LastPremium lastPremium =  new LastPremium();
     prem = (String) lastPremium.getLastPremium(br, policyNo, mode, payPeriod, rpNo).value();
     return prem;
  }
  /**
   * Finds the agent's structure node through index 1, then follows parentStrid links through index
   * 0. Each node whose strid starts with N, L or H is written into the current row with that
   * agent's full name. The walk ends when a parent key is not found.
   */
  void searchSales(String id) throws Exception{
      String strid;
      name.start(1);
      strc.start(1);
      if (strc.equal(id)) {
          strid = strc.get("strid");
          strc.start(0);
          boolean more = strc.equal(strid);
          // walk up the sales structure through the parent links
          while(more){
              if (strc.get("strid").charAt(0) == 'N'){
                  if (name.equal(strc.get("salesID"))) tmp.set("N",strc.get("strid")+":"+Prename.getFull(name.get("preName"))+name.get("firstName").trim()+" "+name.get("lastName").trim());
              }else if (strc.get("strid").charAt(0) == 'L'){
                  if (name.equal(strc.get("salesID"))) tmp.set("L",strc.get("strid")+":"+Prename.getFull(name.get("preName"))+name.get("firstName").trim()+" "+name.get("lastName").trim());
              }else if (strc.get("strid").charAt(0) == 'H'){
                  if (name.equal(strc.get("salesID"))) tmp.set("H",strc.get("strid")+":"+Prename.getFull(name.get("preName"))+name.get("firstName").trim()+" "+name.get("lastName").trim());
              }
              id = strc.get("parentStrid");
              more = strc.equal(id);
          }
      }
  }
  void showFileoutput() throws Exception{
      System.out.println("----- showFileoutput -----");
      // Each line joins the fields in declared order with colons, with the first formatted as a
      // date.
      fout = new FileOutputStream("lao.txt");
      boolean more = tmp.first();
      String line = "";
      while(more){
        for (int i = 0 ; i < field.length ; i++){
           if (i == 0) {
               line = DateInfo.formatDate(1,tmp.get(field[i]));
           }else line = line + ":" + tmp.get(field[i]);
        }
        fout.write(M.utos(line));
        fout.write(13);
        fout.write(10);
        more = tmp.next();
      }
  }
  public static void main(String[] args) {
    try {
        SearchPolicyOfLAO lao = new SearchPolicyOfLAO();
    }catch (Exception e) {
        System.out.println("Error = " + e.getMessage());
    }
  }

}
