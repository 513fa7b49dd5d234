/*
 * Reads a colon-separated input file and, for each application number in it, scans that
 * application's history in the underwriting file named by the line's third field. Each history
 * entry of info type O whose index has more than seven characters gives an eight-character policy
 * number. That number is traced through the policy, name and person files to a reference ID and
 * birth date. Each result is written as a CR LF line to a file named after the input path.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchPolicyHaveProblem
{
  FileOutputStream fout;
  public SearchPolicyHaveProblem(String path) throws Exception{
    Mrecord mast;
    // Character 13 of the path selects the ord policy file when it is O, otherwise the ind file.
    if (path.charAt(12) == 'O') {
        mast = CFile.opens("ordmast@mstpolicy");
    }else {
        mast = CFile.opens("indmast@mstpolicy");
    }
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord person = CFile.opens("person@mstperson");
    // Output name is policyProblem plus the path from its eighth character onward.
    String file = "policyProblem"+path.substring(7);
    fout = new FileOutputStream(file);
    RandomAccessFile rand = new RandomAccessFile(path,"r");
    String record,line;
    String[] val;
    record = rand.readLine();
    String refID,birthDate;
    while(record !=null){
        val = record.split(":");
        System.out.println("applicationNo=" + val[0] + "   yymm="+ val[2]);
        Mrecord his = CFile.opens("his" + val[2] + "@" + "cunderwrite");
        boolean more = his.great(val[0]);
        // Reads history entries until the application number changes.
        while(more && his.get("applicationNo").equals(val[0])){
            System.out.println("infoType=" + his.get("infoType") + "  " + his.get("index"));
            if (his.get("infoType").charAt(0) == 'O' && his.get("index").trim().length() > 7) {
                refID= "";
                // These defaults are kept when any link of the policy, name and person chain
                // fails, so the line is still written.
                birthDate = "00000000";
                if (mast.equal(his.get("index").substring(0,8)) &&
                    name.equal(mast.get("nameID")) && person.equal(name.get("personID"))) {
                    refID = person.get("referenceID");
                    birthDate = person.get("birthDate");
                }
                line = val[0] + ":" + his.get("index").substring(0,8) + ":" + val[3] + ":"+
                       DateInfo.formatDate(1,val[4]) + ":" + refID + ":" +
                       DateInfo.formatDate(1,birthDate);
                fout.write(M.utos(line));
                fout.write(13);
                fout.write(10);
            }
            more = his.next();
        }
        System.out.println("---------------------------------------------------");
        record=rand.readLine();
    }
  }
  public static void main(String[] args) {
    try {
        SearchPolicyHaveProblem m = new SearchPolicyHaveProblem(args[0]);
    }catch (Exception e) {
        System.out.println("error : " + e.getMessage());
    }
  }
}
