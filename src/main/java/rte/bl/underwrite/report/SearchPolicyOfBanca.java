/*
 * Writes banca.txt in two passes, as colon-separated lines with CR LF ends. The first pass reads
 * refusal records after key 255 while flag is 2 and refuseId starts with 55, keeping status D
 * entries of ADC branches. The second pass, for each bank MRTA plan, reads certificates filed
 * under that plan with status V and a death date in year 2555. For each of these it sums five
 * premium parts and looks up the bank branch by certificate number.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class SearchPolicyOfBanca
{
  public SearchPolicyOfBanca() throws Exception{
     String file = "banca.txt";
     FileOutputStream fout = new FileOutputStream(file);
     Mrecord refuse = CFile.opens("refuse@cunderwrite");
     boolean more = refuse.great("255");
     String line,premium,period,branch;
     // Stops at the first record that fails either condition, rather than skipping it.
     while(more && refuse.get("flag").equals("2") && refuse.get("refuseId").substring(0,2).equals("55")){
        if (refuse.get("status").charAt(0) == 'D' &&
           Branch.isADC(refuse.get("branchCode"))) {
            System.out.println(refuse.get("referenceNo")+"  "+refuse.get("unitName"));
            // With a blank unit code the branch is the first three characters of tempRpNo,
            // otherwise the bank abbreviation of the unit code.
            if (refuse.get("unitCode").trim().length() == 0) branch = refuse.get("tempRpNo").substring(0,3);
            else branch = BankAssure.abb(refuse.get("unitCode").substring(0,3));
            // Characters 2-3 and 4-5 of this calyymmdd result are written below as a
            // comma-separated pair.
            period = DateInfo.calyymmdd(refuse.get("effectiveDate"),refuse.get("cancelDate"));
            line = branch + ":" +
                   refuse.get("referenceNo") + ":" +
                   refuse.get("preName")+refuse.get("firstName") + " " +  refuse.get("lastName") + ":"+
                   refuse.get("unitName") + ":" +   refuse.get("planCode") + ":" +  refuse.get("totalPremium") + ":" +
                   refuse.get("mode") + ":" + DateInfo.formatDate(1,refuse.get("effectiveDate")) + ":" +
                   period.substring(2,4) + "," +period.substring(4,6) + ":" + DateInfo.formatDate(1,refuse.get("cancelDate"));
            fout.write(M.utos(line));
            fout.write(13);
            fout.write(10);
        }
       more = refuse.next();
     }

     Mrecord cert = CFile.opens("cert@mortgage");
     Mrecord name = CFile.opens("name@mstperson");
     Mrecord bank = CFile.opens("bankmaster@adc");
     // Index 2 lets bank be looked up by certificate number.
     bank.start(2);

     String[] certType = PlanType.BANK_MRTA_PLAN;
     for(int j = 0; j < certType.length ; j++) {
         System.out.println("Plan For MRTA : " + certType[j]);
         more = cert.great(certType[j]);
         while(more && cert.get("policyNo").equals(certType[j])){
            if (cert.get("statCer").charAt(0) == 'V' && cert.get("deadDate").substring(0,4).equals("2555")){
                 String insured = "";
                 branch = "";
                 if (name.equal(cert.get("nameID"))) insured = Prename.getAbb(name.get("preName"))+name.get("firstName")+" "+name.get("lastName");
                 if (bank.equal(cert.get("certNo"))) branch = bank.get("branchCode");
                 // Total premium = life + extra + TPD + extra TPD + add; e.g. 1000, 0, 200, 0 and
                 // 50 give 1250.
                 premium = M.addnum(cert.get("lifePremium"),cert.get("extraPremium"));
                 premium = M.addnum(premium,cert.get("tpdPremium"));
                 premium = M.addnum(premium,cert.get("extraTpdPremium"));
                 premium = M.addnum(premium,cert.get("addPremium"));
                 period = DateInfo.calyymmdd(cert.get("effectiveDate"),cert.get("deadDate"));
                 line = BankAssure.abb(BankAssure.bankCodeFromPlan(cert.get("policyNo"))) + ":" +
                          cert.get("certNo") + ":" + insured+ ":" + branch + ":" +
                         cert.get("policyNo")+ ":" + premium + ":9:" +
                         DateInfo.formatDate(1,cert.get("effectiveDate")) + ":" +
                         period.substring(2,4) + "," + period.substring(4,6) + ":" +
                         DateInfo.formatDate(1,cert.get("deadDate"));
                 fout.write(M.utos(line));
                 fout.write(13);
                 fout.write(10);
            }
            more = cert.next();
        }
     }
  }
  public static void main(String[] args) {
    try {
        SearchPolicyOfBanca lao = new SearchPolicyOfBanca();
    }catch (Exception e) {
        System.out.println("Error :" + e.getMessage());
    }
  }

}
