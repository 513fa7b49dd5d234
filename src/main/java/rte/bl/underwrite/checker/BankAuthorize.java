/*
 * Handles bank underwriting commands chosen by the first letter of a string array: 'C' finds who
 * may authorize a sum, and 'T' reassigns an application's underwriter. Authorization climbs from
 * an employee through director links in the structure file until a position limit covers the sum.
 * Transfer updates the branch application record, re-inserts the bank underwriting record under
 * the new employee and logs a transfer job naming the old and new underwriters.
 */
package rte.bl.underwrite.checker;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ProcessID;

public class BankAuthorize extends Mrte  
{      
    public boolean paramOK(Object obj_i)
    {
        return CheckParam.checkStringArray(obj_i,0);
    }

    public static void main(String[] args) throws Exception
    {
      String authorizeID[] = (new BankAuthorize()).getAuthorizeID("9004734",
        args[0],args[1]);
      System.out.println(authorizeID[0]+" "+authorizeID[1]+" "+authorizeID[2]);
    }

    public Object result(Object obj_i) throws Exception
    {
      String[] args =null;
      char charAt;
      args = (String[]) obj_i;
      // Upper-casing makes 'c' and 't' match as well. Any other letter returns null with no
      // action, and a 'C' request needs four elements.
      charAt = args[0].toUpperCase().charAt(0);
      if(charAt=='C')
      {
        return getAuthorizeID(args[1],args[2],args[3]);
      }
      else if(charAt=='T')
      {
        transferTo(args[1],args[2],args[3]);
      }
      return null;
    }
    public void transferTo(String branchCode,String appNo,String name) throws
        Exception
    {
      Mrecord  appln,bankUnderwrite,fi;
      String firstName="";
      String userName=name;
      String date=null;

      date=DateInfo.sysDate();
      // The branch code selects the application file. If the application is not found, firstName
      // stays empty and is used as the key in the employee lookup below.
      appln = CFile.opens("cunderwrite","appln"+branchCode);
      if(appln.equal(appNo))
      {
        firstName = appln.get("underwriter");
        appln.set("underwriter",name);
        appln.update();
      }
      fi= CFile.opens("cunderwrite","employee");
      // Turns employee IDs into first names for the job message. An ID with no employee record
      // stays in the message as the ID itself.
      if(fi.equal(firstName))
      {
        firstName = fi.get("firstName");
      }
      if(fi.equal(name))
      {
        userName = fi.get("firstName");
      }
      bankUnderwrite = CFile.opens("adc","bankunderwrt");
      bankUnderwrite.start(1);
      if(bankUnderwrite.equal(appNo))
      {
        bankUnderwrite.set("employeeID",name);
        // Deletes and re-inserts the record carrying the changed employeeID instead of updating it
        // in place.
        bankUnderwrite.delete();
        bankUnderwrite.insert();
      }
      InsertJob.insertJob(branchCode,appNo,ProcessID.TRANSFER_CASE,date,date,M.clears('0',8),M.stou("\u00e2\u00cd\u00b9\u00a8\u00d2\u00a1")+firstName+M.stou(" \u00b6\u00d6\u00a7 ")+userName);
    }

    public String[] getAuthorizeID(String empID,String loaneeNameID,String sum) throws Exception
    {
      Mrecord employeeBank;
      Mrecord structure;

      String totalSum;
      employeeBank = CFile.opens("cunderwrite","employee");
      structure = CFile.opens("cunderwrite","structure");
      System.out.println("In BankAuthorize.getAuthhorizeID:"+empID+" "+loaneeNameID+" "+sum);
      // Walk up the director chain until an employee's authorization covers the sum
      for(;employeeBank.equal(empID);)
      {
          System.out.println("In BankAuthorize.getAuthhorizeID:"+empID+" section:"+
              employeeBank.get("section")+":"+"1910");
          if(employeeBank.get("section").compareTo("1910")!=0)
          {
            return null;
          }
          totalSum=BankAssure.sumAuthorization(employeeBank.get("position"),loaneeNameID);
          System.out.println("MAX SUM FOR "+employeeBank.get("position")+" "+loaneeNameID+" max:"+totalSum+" totalSum:"+sum+" EmpID:"+empID);
          // If this position's limit for the loanee compares at or above the requested sum, this
          // employee's ID and names are the result.
          if(M.cmps(totalSum,sum)>=0)
          {
            return new String[]{empID,employeeBank.get("firstName"),employeeBank.get("lastName")};
          }
          else
          {
            // Otherwise moves up to the director and loops. The result is null if there is no
            // structure entry or the director is not in the employee file.
            if(structure.equal(empID))
              empID = structure.get("directorNo");
            else
              return null;
          }
      }
      return null;
    }
}
