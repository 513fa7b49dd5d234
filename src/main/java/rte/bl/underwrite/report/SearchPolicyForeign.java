package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.receipt.LastPremium;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.underwrite.Foreign;

public class SearchPolicyForeign
{
  FileOutputStream fout1;
  FileOutputStream fout2;
  TempFile tmp;
  /**
   * Temp-file layout: widths in length match these fields by position, and rows are keyed on code
   * only, so each three-character code has one row.
   */
  String[] field = {"code","name","num","sum","premium"};
  int[] length = {3,100,9,9,9};
  String[] key = {"code"};
  Mrecord sname = CFile.opens("name@sales");
  Mrecord sperson = CFile.opens("person@sales");

  SearchPolicyForeign(String start) throws Exception{
    fout1 = null;
    fout2 = null;
    tmp = new TempFile(field,length);
    tmp.setNoOfKey(1);
    tmp.setKey(0,key);
    Mrecord person = CFile.opens("person@mstperson");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord rider = CFile.opens("rider@mstpolicy");
    person.start(1);
    name.start(1);
    sname.start(1);
    String[] branch ={"ord","ind","whl"};
    Mrecord mast;
    fout1 = new FileOutputStream("foreign1.txt");
    fout2 = new FileOutputStream("foreign2.txt");
    String code,foreign,premium,sum,line;
    String[] sales;
    boolean more = person.great(start);
    fout1.write(M.utos("policyNo:code:sum:premium:salesCode:salesName"));
    fout1.write(13);
    fout1.write(10);
    while(more){
       // skip short, Thai and company reference IDs
       if (person.get("referenceID").trim().length() < 4 ||
           person.get("referenceID").substring(0,2).equals("TL") ||
           person.get("referenceID").substring(0,4).equals("COMP") ||
           person.get("referenceID").substring(0,3).equals("THA")) {
           // Advance before continue, otherwise the loop would test the same person again.
           more = person.next();
           continue;
       }
      if (name.equal(person.get("personID"))){
          // Branches are tried in the order ord, ind, whl, and index i also decides the premium
          // mode below.
          for (int i = 0 ; i < 3 ; i++) {
            mast = CFile.opens(branch[i]+"mast@mstpolicy");
            mast.start(1);
            String nameID = name.get("nameID");
            // Walks every policy record with this nameID, stopping at the first record that has
            // another nameID.
            for (boolean found = mast.equal(nameID);
                 found && mast.get("nameID").equals(nameID); found = mast.next())
            if(mast.get("policyStatus1").charAt(0) == 'I' ||
                mast.get("policyStatus1").charAt(0) == 'F' ) {
                code = person.get("referenceID").substring(0,3);
                // Codes without a foreign name are skipped, and continue moves on to the next
                // policy record.
                if ((foreign = Foreign.getName(
                        person.get("referenceID").substring(0,3))) == null) {
                    continue;
                }
                sum = "0";
                premium = "0";
                // PA plans take the sum from the policy's DD rider and keep "0" if that rider is
                // absent.
                if (PlanType.isPAPlan(mast.get("planCode"))) {
                    if (rider.equal(mast.get("policyNo")+"DD")) {
                        sum = rider.get("riderSum");
                    }
                }else sum = mast.get("sum");
                // The ind branch (i == 1) always passes mode "0" to the premium lookup, and the
                // other branches pass the policy's own mode.
                if (i == 1)
                    premium = getPremium(branch[i],mast.get("policyNo"),
                                            "0",mast.get("payPeriod"),
                                            mast.get("rpNo"));
                else premium = getPremium(branch[i],mast.get("policyNo"),
                                            mast.get("mode"),
                                            mast.get("payPeriod"),
                                            mast.get("rpNo"));
                    boolean fnd = tmp.equal(code);
                if(!fnd){
                    tmp.newRecord();
                    // A new row is zero-filled so that num, sum and premium accumulate from zero;
                    // e.g. sums of 100000 and 50000 under one code leave num 2 and sum 150000.
                    tmp.initRecord('0');
                    tmp.set("code",code);
                    tmp.set("name",foreign);
                }
                tmp.set("num",M.inc(tmp.get("num")));
                tmp.set("sum",M.addnum(tmp.get("sum"),sum));
                tmp.set("premium",M.addnum(tmp.get("premium"),premium));
                if(!fnd) tmp.add();
                else tmp.update();
                sales = searchSales(mast.get("salesID"));    
                line = mast.get("policyNo") + ":" +
                       code+":"+sum+":"+premium+":"+sales[0]+":"+sales[1];
                fout1.write(M.utos(line));
                fout1.write(13);
                fout1.write(10);

            }
          }
       }
       more = person.next();
    }
    more = tmp.first();
    while(more){
        System.out.println(tmp.get("code") + "  " + tmp.get("name") +
          "  " + tmp.get("num") + "  " + tmp.get("sum") + "  "+ tmp.get("premium"));
        line = tmp.get("code")+":"+tmp.get("name")+":"+tmp.get("num") + ":"+
               tmp.get("sum")+":"+tmp.get("premium");
        fout2.write(M.utos(line));
        fout2.write(13);
        fout2.write(10);
        more = tmp.next();
    }
  }
  /**
   * Maps the branch prefix to one letter (o to O, i to I, anything else to W) and returns the
   * LastPremium value for the policy as a string.
   */
  String getPremium(String branch,String policyNo, String mode,
                      String payPeriod, String rpNo){
     String prem = "0";
     String br;
     if (branch.charAt(0) == 'o') br = "O";
     else if(branch.charAt(0) == 'i') br = "I";
     else br = "W";
     LastPremium lastPremium =  new LastPremium();
     prem = (String) lastPremium.getLastPremium(br, policyNo, mode,
                                        payPeriod, rpNo).value();
     return prem;
  }
  /**
   * Returns {personID, abbreviated title plus name}; both stay empty when the sales name is
   * missing, and the first stays empty when only the sales person record is missing.
   */
  String[] searchSales(String id) throws Exception{
      String[] name = {"",""};
      if (sname.equal(id)){
          if (sperson.equal(id)) name[0] = sperson.get("personID");
          name[1] =  Prename.getAbb(sname.get("preName")) +
                     sname.get("firstName") + " " +
                     sname.get("lastName");
      }
      return name;
  }
  public static void main(String[] args) {
    try {
        // The start key is the first argument, and exceptions are printed, not rethrown.
        SearchPolicyForeign m = new SearchPolicyForeign(args[0]);
    }catch (Exception e) {
        System.out.println("Error = " + e.getMessage());
    }
  }
}
