/*
 * Writes ListNameContact.csv, one semicolon-separated line per qualifying receipt. A DM row needs
 * a mobile phone and a policy not starting with "92", and must match an in-force ordinary policy
 * with mode "1". Each receipt of that policy must then fall in a pay-date window, have mode "1",
 * premium within a range and status P or E, and a payment record paid by its due date. Its contact
 * address must lie in a parcel-boundary or Bangkok sub-district.
 */
import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class SearchListNameForKim 
{
  
  
  SearchListNameForKim() throws Exception 
  {
    FileOutputStream sout = new FileOutputStream("ListNameContact.csv");
    
    Mrecord ord = Masic.opens("ordmast@mstpolicy");
    Mrecord dm = Masic.opens("dmmaster@cunderwrite");
    Mrecord orc = Masic.opens("orctrl@receipt");
    Mrecord trp = Masic.opens("temprppayment@dmapp");
    

    Mrecord address = Masic.opens("address@mstperson"); 
    
    orc.start(1); 
    
    boolean moreDm; 
    for (moreDm = dm.first();moreDm;moreDm=dm.next())
    {
      if (dm.get("policyNo").startsWith("92")||M.itis(dm.get("mobilePhone"),'0'))
        continue;
      
      if (!ord.equal(dm.get("policyNo"))||!ord.get("mode").equals("1")||!ord.get("policyStatus1").equals("I")) continue; 
      System.out.println("polciyNo : "+dm.get("policyNo")+" mode : "+ord.get("mode"));
      boolean moreOrc;
      // Receipts are read from the first key at or after the policy number until the policy number
      // changes.
      for (moreOrc = orc.equalGreat(dm.get("policyNo")); moreOrc && orc.get("policyNo").equals(dm.get("policyNo"));moreOrc=orc.next())
      {
        // M.cmps compares as strings, and both bounds are inclusive, for pay date and for premium.
        if (M.cmps(orc.get("payDate"),"25560601")<0 || M.cmps(orc.get("payDate"),"25560715")>0)
           continue; 
        if (!orc.get("mode").equals("1")) continue;
        if (M.cmps(orc.get("premium"),"20000")<0 || M.cmps(orc.get("premium"),"29999")>0||"PE".indexOf(orc.get("currentStatus"))<0)
           continue; 
        System.out.println("policyNo : "+ord.get("policyNo")+" mode : "+ord.get("mode")+" payDate : "+orc.get("payDate"));
        if (!trp.equal(orc.get("policyNo")+orc.get("payPeriod"))||M.cmps(trp.get("payDate"), trp.get("dueDate")) > 0 || !address.equal(ord.get("contactAddressID"))) continue ;
        String dueDate = Insure.dueDate(ord.get("mode"),ord.get("effectiveDate"), orc.get("payPeriod"));
        if (!AddressFnc.itisBoundaryForParcel(address.get("tumbon")) 
          &&!AddressFnc.itisBangkok(address.get("tumbon"))) continue;
        String[] addrList = AddressFnc.format2LineAddress(address.get("address").trim(),address.get("tumbon").trim(),address.get("zipCode").trim());
        String msg = orc.get("premium")+";"+orc.get("policyNo")+";"+ord.get("planCode")+";";
        msg += DMUtility.preNameFormat(dm.get("preName"))+";"+dm.get("firstName").trim()+";"+dm.get("lastName").trim()+";";
        msg += DateInfo.formatDate(1, dueDate)+";"+DateInfo.formatDate(1, orc.get("payDate"))+";";
        msg += dm.get("mobilePhone")+";"+addrList[0].trim()+";"+addrList[1].trim();
        sout.write(M.utos(msg+"\n"));
      }
    }
    
  }
  public static void main(String[] args) 
  {
    try 
    {
      new SearchListNameForKim();
    }
    catch (Exception e) 
    {
      System.out.println("Error : "+e.getMessage());
    }
  }
}
