/*
 * Writes passport_USA.txt, one line per policy held by a person whose referenceID starts with USA.
 * For each such person with a name record, it looks up that name's policy in each of the ord, ind
 * and whl master files. Each line holds the sum (the DD rider sum for PA plans), the last premium
 * from getPremium, the application number and the beneficiary names. The line is colon separated
 * and ends with CR LF. searchSales climbs the sales structure from a salesID and returns the names
 * found at B, D and G levels.
 */
import insure.PlanSpec;
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.receipt.LastPremium;

import utility.address.AddressFnc;
import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.Foreign;

public class Project6909 {
  Mrecord strc, sname;
  FileOutputStream fout = null;

  TempFile tmp;

  Project6909() throws Exception {
    strc = CFile.opens("struct@sales");
    sname = CFile.opens("name@sales");
    Mrecord addr = CFile.opens("address@mstperson");;
    Mrecord tel = CFile.opens("telephone@mstperson");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord rider=CFile.opens("rider@mstpolicy");
    Mrecord person = CFile.opens("person@mstperson");;
    Mrecord beneficiary=CFile.opens("beneficiary@mstperson");
    Mrecord application=CFile.opens("nbapplication@cbranch");
    person.start(1);name.start(1);application.start(3);

    new AdrFile();
    String ftype[] = {
                         "ord", "ind", "whl"};
    fout =
        new FileOutputStream("passport_USA.txt");
    // With index 1 the scan starts after "USA" and stops at the first referenceID without that
    // prefix.
    for(boolean r = person.great("USA");r;r = person.next()) {
      if (!person.get("referenceID").substring(0, 3).equals("USA"))
          break;
      if(!name.equal(person.get("personID"))) continue;
       for(int i=0;i<3;i++) {
           String xt="0";
       String x="";
           if(i==0) x="O"; else if(i==1) x="I"; else x="W";
          Mrecord ordmast=CFile.opens(ftype[i]+"mast@mstpolicy");
          ordmast.start(1);
          // Only the first policy found for the nameID in each master file is reported.
          if(!ordmast.equal(name.get("nameID"))) continue;
          if(PlanType.isPAPlan(ordmast.get("planCode"))) {
              // A PA plan with no DD rider keeps the sum "0".
              if(rider.equal(ordmast.get("policyNo")+"DD")) xt=rider.get("riderSum");
          } else xt=ordmast.get("sum");
     String mode = "";
	 // Policies from the ind file are always priced with mode "0".
	 if (i == 1) {
              mode = getPremium(ftype[i], ordmast.get("policyNo"), "0", ordmast.get("payPeriod"),
                                ordmast.get("rpNo"));
          } else {
              mode = getPremium(ftype[i], ordmast.get("policyNo"), ordmast.get("mode"), ordmast.get("payPeriod"),
                                ordmast.get("rpNo"));
          }
     String country_n=Foreign.getName(person.get("referenceID").substring(0,3));
     String xt2="";

     String[] res={"",""};
     res=searchSales(ordmast.get("salesID"));
     if(tel.great(TextUtility.fillString(ordmast.get("contactAddressID"),10,false)) &&
        tel.get("addressID").equals(ordmast.get("contactAddressID"))) tel.get("phoneNo");
     if(addr.equal(ordmast.get("contactAddressID"))) {
         String xz[]=AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"));
         xz[1]+=" "+addr.get("zipCode");
     }
     PlanSpec.getPlan(ordmast.get("planCode"));
     xt2="";
     String beneficiaries="";
       // xt2 stays empty when no application record exists for the policy.
       if(application.equal(ordmast.get("policyNo"))) {
           xt2=application.get("applicationNo");
       }
       // Beneficiaries are read from the key letter plus policyNo until either field changes, and
       // each name ends with a comma.
       for(boolean r1=beneficiary.great(x+ordmast.get("policyNo"));r1;r1=beneficiary.next()) {
           if(!beneficiary.get("policyType").equals(x)) break;
           if(!beneficiary.get("policyNo").equals(ordmast.get("policyNo"))) break;
           String bxi=Prename.getAbb(beneficiary.get("preName"));
           beneficiaries+=bxi+beneficiary.get("firstName")+" "+beneficiary.get("lastName")+",";
       }
     // Fields are: policyNo, title, first and last name, birth date, sex, application number,
     // policyNo, referenceID, effective date, status, sum, premium, beneficiaries.
     String z="";
     z+=ordmast.get("policyNo")+":";
     z+=Prename.getAbb(name.get("preName"))+":";
     z+=name.get("firstName")+":";
     z+=name.get("lastName")+":";
     z+=DateInfo.formatDate(1,person.get("birthDate"))+":";
     z+=person.get("sex")+":";
     z+=xt2+":";
     z+=ordmast.get("policyNo")+":";
     z+=person.get("referenceID")+":";
     z+=DateInfo.formatDate(1,ordmast.get("effectiveDate"))+":";
     z+=ordmast.get("policyStatus1")+":";
     z+=xt+":";
     z+=mode+":";
     z+=beneficiaries;
    fout.write(M.utos(z));
    fout.write(13);
    fout.write(10);
       }
}
  }

    String getPremium(String ftype, String policyNo, String mode, String p,
                          String rpNo) {
          String res="0";
          String tp = "";
          // The policy-type letter passed to LastPremium comes from the first character of the
          // file prefix, with anything other than o or i mapped to W.
          if (ftype.charAt(0) == 'o') tp = "O";
          else if (ftype.charAt(0) == 'i') tp = "I";
          else tp = "W";
          LastPremium premuim = new LastPremium();
          res = (String) premuim.getLastPremium(tp, policyNo, mode, p, rpNo).value();
          return res;
      }
      // names of the B, D and G level sales heads above the given sales ID
      String[] searchSales(String kid) throws Exception {
              // Index 1 finds the structure entry by salesID, then index 0 is used to look entries
              // up by strid.
              sname.start(1); strc.start(1);
              // Levels not met on the way up stay as empty strings.
              String[] res={"","",""};
              if(strc.equal(kid)) {
                  String id8=strc.get("strid");
                  strc.start(0);
                  for(boolean r1=strc.equal(id8); r1;
                      r1 = strc.equal(strc.get("parentStrid"))) {
                      // The first letter of strid sets the slot: B fills 0, D fills 1 and G fills
                      // 2, and a later match at the same level replaces an earlier one.
                      if (strc.get("strid").charAt(0) == 'B') {
                          if (sname.equal(strc.get("salesID")))
                              res[0] = Prename.getFull(sname.get("preName")) +
                                       sname.get("firstName").trim() + " " +
                                       sname.get("lastName").trim();
                      } else if (strc.get("strid").charAt(0) == 'D') {
                          if (sname.equal(strc.get("salesID")))
                              res[1] = Prename.getFull(sname.get("preName")) +
                                       sname.get("firstName").trim() + " " +
                                       sname.get("lastName").trim();
                      } else if (strc.get("strid").charAt(0) == 'G') {
                              if (sname.equal(strc.get("salesID")))
                                  res[2] = Prename.getFull(sname.get("preName")) +
                                           sname.get("firstName").trim() + " " +
                                           sname.get("lastName").trim();
                          }
              }
          }
          return res;
      }

  public static void main(String arg[]) {
    try {
      new Project6909();
    }catch (Exception e) {
      // Any failure, including a file that fails to open, ends the run with only this message.
      System.out.println("Error = "+e.getMessage());
    }
  }
}
