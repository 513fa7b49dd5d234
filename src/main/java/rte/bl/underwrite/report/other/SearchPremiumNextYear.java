/*
 * Sums renewal premium, inforce and new-policy counts for one factory and person from the monthly
 * worksite file for yymm, then prints the total and a percentage. The constructor does all the
 * work, so getNextPremium and getPercent only give real values after it has run. If the monthly
 * file is absent, all three totals stay "0".
 */
package rte.bl.underwrite.report.other;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPremiumNextYear {

/**
 * Running totals kept as numeric strings for M.addnum, each starting at "0".
 */
String premium="0",inforce="0",newpolicy="0" ;

public SearchPremiumNextYear(String yymm,String field1,String field2,String key)
   throws Exception
{
    System.out.println("SearchPremiumNextYear   yyyymm="+yymm+"  field1="+field1+"  field2="+field2+"  key="+key);

    if(!CFile.isFileExist("worksite"+yymm+"@cumis"))
        return;

    Mrecord fworksite = CFile.opens("worksite"+yymm+"@cumis");

    // The numeric value of key selects the index. Only a key whose first character is '1' runs the
    // summing loop, matching factory to field1 and personID to field2.
    fworksite.start(M.ctoi(key));

    if(key.charAt(0) == '1') {

        for(boolean b=fworksite.equal(field1) ;b&&fworksite.get("factory").equals(field1) ;b=fworksite.next())
            if(fworksite.get("personID").equals(field2)) {
                    System.out.println("factory="+fworksite.get("factory")+
                                       "  personID="+fworksite.get("personID")+
                                       "  renewPremium="+fworksite.get("renewPremium"));

                    premium = M.addnum(premium,fworksite.get("renewPremium"));

                    inforce = M.addnum(inforce,fworksite.get("inforce"));
                    newpolicy = M.addnum(newpolicy,fworksite.get("newPolicy"));
            }
    }


    System.out.println("getNextPremium="+getNextPremium());
    System.out.println("getPercent="+getPercent());


}

String getNextPremium() {
    return premium;
}
String getPercent() {
    // inforce divided by newpolicy to 5 places, times 100 to 2 places; for example, 45 and 50 give
    // 90.00.
    return M.multiply(M.divide(inforce,newpolicy,5),"100",2);
}


  public static void main(String[] args) {
    try {
      new SearchPremiumNextYear(args[0],args[1],args[2],args[3]);
    }catch(Exception e) {
      System.out.println("Error "+e.getMessage());
    }
  }

}
