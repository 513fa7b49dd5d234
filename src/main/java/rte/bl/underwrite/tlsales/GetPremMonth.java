/*
 * Computes an agent's net first-year premium as the premium in one SALESPMS file minus the premium
 * in a second one. Both files are positioned by the agent's highStrid from the person file, and a
 * failed lookup or exception yields "nodata".
 */
package rte.bl.underwrite.tlsales;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class GetPremMonth implements Task {
  public Result execute(Object parameter) {
    String sReturn = " ";
    perid = ((String[]) parameter)[1];
	// The code is prefixed with "25", passed to DateInfo.lastDayOfMonth, and its first two
	// characters dropped to form dCheck; dReCheck is dCheck minus 430000 via M.subnum.
	dCheck = DateInfo.lastDayOfMonth("25" + ((String[]) parameter)[0].trim()).
			substring(2);
	dReCheck = M.subnum(dCheck, "430000");
	tf = openFile();
	// tf keeps only openFile2's result; if openFile failed, spms is null and PremMonth returns
	// "nodata" from its catch.
	tf = openFile2();    
    sReturn = (String) PremMonth();
    if (!tf) {
      sReturn = "nodata";
    }

    return new Result(sReturn, 0);
  }

  public static void main(String arg[]) {
    new GetPremMonth().execute(new String[] {arg[0], arg[1]});
  }

  String dCheck = "";
  String perid = "";
  String dReCheck = "";
  
  Mrecord nbapp = null;
  Mrecord person = null;
  Mrecord ind = null;
  Mrecord ord = null;
  Mrecord whl = null;
  Mrecord spms = null;
  Mrecord spms_re = null;
  String net_prem = "";
  String prem = "";
  String prem_re="";
  boolean tf=false;
  private String PremMonth() {
    try {
      if (!person.equal(perid))
      	return "nodata";
      
      if (!spms.equalGreat(person.get("highStrid")))
      	return "nodata";
      
      // tf tells whether the earlier premium file could be opened
      if(tf){
      	if(spms_re.equalGreat(person.get("highStrid"))){
      		spms_re.previous();
	      	prem_re = spms_re.get("firstYearPremium");
      	}
      }else{
      	// Without the second file the subtrahend is "0" and tf is reset, so the check in execute
      	// keeps the full premium.
      	prem_re="0";
      	tf=true;
      }
      
      spms.previous();
      prem = spms.get("firstYearPremium");
      net_prem = M.subnum(prem,prem_re);
      return net_prem;
    }

    catch (Exception e) {
      return "nodata";
    }
  }

  public boolean openFile() {
    try {
      spms = CFile.opens("SALESPMS" + dCheck + "@cagent");
      person = CFile.opens("person@sales");
      person.start(1);
      return true;
    }

    catch (Exception e) {
      return false;
    }
  }
  public boolean openFile2() {
	    try {
	      spms_re = CFile.opens("SALESPMS" + dReCheck + "@cagent");
	      return true;
	    }

	    catch (Exception e) {
	      return false;
	    }
	  }  
}
