/*
 * Lists policies from one policy file, starting at a given key, whose status1 equals the third
 * argument and whose status2 equals the fourth, or any status2 when the fourth is "-". Each line
 * gives the insured name, reference ID and birth date and goes to policy.txt on the user's
 * Desktop. The first argument selects the ord file when it starts with O, otherwise the ind file.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchPolicyNo
{
   FileOutputStream fout=null;
   public SearchPolicyNo(String tab,String start,String val0,String val1) throws Exception{
       int count = 0;
       String path = "/home/"+M.userName()+"/Desktop/policy.txt";
       fout = new FileOutputStream(path);
       boolean more;
       Mrecord mast;
       if (tab.charAt(0) == 'O') mast = Masic.opens("ordmast@mstpolicy");
       else mast = Masic.opens("indmast@mstpolicy");
       Mrecord name = Masic.opens("name@mstperson");
       Mrecord person = Masic.opens("person@mstperson");
       String line;
       fout.write(M.utos("policyNo:insuredName:idNo:birthDate"));
       fout.write(13);
       fout.write(10);
       more = mast.equalGreat(start);
       // maximum number of records scanned
       int iMax = 100000;
       // Because count is pre-incremented and compared with !=, at most iMax - 1 records are read;
       // e.g. 9999 when status2 begins with '-'.
       if (val1.charAt(0) == '-') iMax = 10000;
       while(more && (++count!=iMax)){
          if (val0.equals(mast.get("policyStatus1")) &&
             (val1.equals("-") || val1.equals(mast.get("policyStatus2")))){
              String insured = "";
              String idNo = "";
              String birthDate = "";
              // Name, ID and birth date stay empty when the name or person lookup fails.
              if (name.equal(mast.get("nameID"))){
                 insured = Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName");
                 if (person.equal(name.get("personID"))){
                    idNo = person.get("referenceID");
                    birthDate = person.get("birthDate");
                 }
              }
              line = mast.get("policyNo") + ":" + insured + ":" + idNo + ":" +
                     DateInfo.formatDate(1,birthDate);
              fout.write(M.utos(line));
              fout.write(13);
              fout.write(10);
          }
          more = mast.next();
       }
       // Prints the policy record at which the scan stopped.
       System.out.println("last policyNo : " + mast.get("policyNo"));
   }
   public static void main(String[] args) {
      try {
          SearchPolicyNo my = new SearchPolicyNo(args[0],args[1],args[2],args[3]);
      }catch(Exception e){
          System.out.println("Error : " + e.getMessage());
      }
  }

}
