/*
 * Walks the bank branch records for bank code "025" in key order and, for each branch with a
 * matching distributor record, compares the branch's manager ID with the distributor's employee
 * ID, ignoring the first character of each. When they differ, the distributor's ID is written into
 * the branch record and the result is printed. Running main does one full pass through the
 * constructor.
 */
package rte.bl.underwrite.ul;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class FindManagerID {
  Mrecord bank, dis;
  public static void main(String args[]){
    new FindManagerID();
  }
  FindManagerID(){
    getManager();
  }
  String bankCode = "";
  String managerID = "";
  public void getManager(){
    try{
      bank = Masic.opens("bankbranch@adc");
      dis = Masic.opens("distributor@cunderwrite");
      dis.start(3);
      int count = 0;
      boolean found = bank.great("025") ;
      // The loop ends when bank.next() reports no record or the bank code moves past "025".
      while(found && bank.get("bankCode").compareTo("025") == 0){
        if( dis.equal("B02500"+bank.get("bankBranchCode")+"V") ){
          managerID = bank.get("managerID");
          if(dis.get("employeeID").substring(1).compareTo(managerID.substring(1))==0){
            //no update
          }else{
            System.out.println(" ======= branch ======= : "+bank.get("bankBranchCode"));
            System.out.println("ManagerID : "+bank.get("managerID"));
            System.out.println("employee  : "+dis.get("employeeID"));
            
            // The first character is dropped and M.setlen fits the rest to 7 characters before it
            // is stored.
            String empID = M.setlen(dis.get("employeeID").substring(1),7);
            System.out.println("==== "+empID+"====");
            bank.set("managerID",empID);
            boolean ok = bank.update();
            System.out.println(" CHECK "+ok);

          }
        }
        found = bank.next();
      }
      System.out.println(" = = = NO DATA = = =");
    }catch(Exception e){ System.out.println("Error : "+e.getMessage()); }
  }

}
