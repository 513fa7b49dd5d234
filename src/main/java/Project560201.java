/*
 * Totals the premiums of receipts paid in the year given as the first argument, for policy numbers
 * starting with 9, grouped by area code and premium type, and prints one line per group. Four
 * control files are scanned one after another: the year-suffixed and unsuffixed irctrl files
 * checked against indmast, then the year-suffixed and unsuffixed orctrl files checked against
 * ordmast. Each accepted receipt gets area 1, 2 or 3 from its contact address and type 1 or 2, and
 * its premium is added into a keyed temporary file that is read back at the end.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class Project560201 {
  public static void main(String[] args) {
    // The year is required; without an argument args[0] throws before any file is opened.
    new Project560201(args[0]);
  }
  
  Project560201(String year) {
    String areaCode="", type="";

    // The single key is area plus premiumType, one character each, so a lookup string is areaCode
    // followed by type, for example "12" for area 1 and type 2.
    TempFile premiumFile = new TempFile(new String[] {"area","premiumType","totPremium"},
                                        new int[] {1,1,9} );
    premiumFile.setNoOfKey(1);
    premiumFile.setKey(0, new String[] {"area","premiumType"});

    Mrecord orctrlF = Masic.opens("orctrl"+year+"@receipt");
    orctrlF.start(1);
    Mrecord irctrlF = Masic.opens("irctrl"+year+"@receipt");
    irctrlF.start(1);
    Mrecord orctrlS = Masic.opens("orctrl@receipt");
    orctrlS.start(1);
    Mrecord irctrlS = Masic.opens("irctrl@receipt");
    irctrlS.start(1);

    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord indmast = Masic.opens("indmast@mstpolicy");
    Mrecord address = Masic.opens("address@mstperson");
    
    boolean found = false;
    
    // The scan starts at the first key at or after "9" and runs to the end of the file, because
    // records outside the 9 range are dropped by the policyNo test inside the loop rather than by
    // ending the loop.
    found = irctrlF.equalGreat("9");
    while ( found ) {         
      // A receipt counts only if its policy is in indmast, that policy number starts with 9,
      // currentStatus is found in "PBE", and the first four characters of payDate equal the year
      // argument.
      if ( indmast.equal(irctrlF.get("policyNo")) && indmast.get("policyNo").charAt(0)=='9' && ("PBE".indexOf(irctrlF.get("currentStatus"))>=0) && ( irctrlF.get("payDate").substring(0,4).compareTo(year)==0 ) )  {
        // get premiumType
        String fromPeriod = indmast.get("effectiveDate").substring(0,6);
        // The window runs from the effective year-month to the year-month DateInfo.nextMonth gives
        // twelve months on, inclusive at both ends, so a payPeriod equal to toPeriod still gives
        // type 2.
        String toPeriod = DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6);
        type = "2";
        
        if ( M.cmps(irctrlF.get("payPeriod"),fromPeriod)<0 || M.cmps(irctrlF.get("payPeriod"),toPeriod)>0 )
          type = "1";
        // Without a contact address record the receipt adds to no total. Area is 1 when
        // itisBangkok accepts the tumbon, else 2 when itisBoundary does, else 3, so the Bangkok
        // test wins if both match.
        if ( address.equal(indmast.get("contactAddressID")) ) {
          areaCode = "3";
          if ( AddressFnc.itisBangkok(address.get("tumbon")) )
            areaCode = "1";
          else if ( AddressFnc.itisBoundary(address.get("tumbon")) ) 
            areaCode = "2";
        
          // The first receipt for a key creates the record, with initRecord('0') filling it with
          // zeros before the values are set. Later receipts add their premium to the stored total
          // with M.addnum and rewrite the record.
          if ( !premiumFile.equal(areaCode+type) ) {
            premiumFile.newRecord();
            premiumFile.initRecord('0');
            premiumFile.set("area", areaCode);
            premiumFile.set("premiumType", type);
            premiumFile.set("totPremium", irctrlF.get("premium"));
            premiumFile.add();
          } else {
            premiumFile.set("totPremium", M.addnum(irctrlF.get("premium"),premiumFile.get("totPremium")));
            premiumFile.update();
          }
        }
      }
      found = irctrlF.next();        
    }
    
    // Same tests and accumulation as the first loop, on the unsuffixed irctrl file, so receipts
    // from both files add into the same group records.
    found = irctrlS.great("9");
    while ( found ) {         
      if ( indmast.equal(irctrlS.get("policyNo")) && indmast.get("policyNo").charAt(0)=='9' && ("PBE".indexOf(irctrlS.get("currentStatus"))>=0) && ( irctrlS.get("payDate").substring(0,4).compareTo(year)==0 ) )  {
        String fromPeriod = indmast.get("effectiveDate").substring(0,6);
        String toPeriod = DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6);
        type = "2";
        
        if ( M.cmps(irctrlS.get("payPeriod"),fromPeriod)<0 || M.cmps(irctrlS.get("payPeriod"),toPeriod)>0 )
          type = "1";
        if ( address.equal(indmast.get("contactAddressID")) ) {
          areaCode = "3";
          if ( AddressFnc.itisBangkok(address.get("tumbon")) )
            areaCode = "1";
          else if ( AddressFnc.itisBoundary(address.get("tumbon")) ) 
            areaCode = "2";
        
          if ( !premiumFile.equal(areaCode+type) ) {
            premiumFile.newRecord();
            premiumFile.initRecord('0');
            premiumFile.set("area", areaCode);
            premiumFile.set("premiumType", type);
            premiumFile.set("totPremium", irctrlS.get("premium"));
            premiumFile.add();
          } else {
            premiumFile.set("totPremium", M.addnum(irctrlS.get("premium"),premiumFile.get("totPremium")));
            premiumFile.update();
          }
        }
      }
      
      found = irctrlS.next();
    }
    
    // Receipts checked against ordmast use another type rule: type 1 when payPeriod starts with
    // "01", type 2 otherwise. Area and accumulation follow the same steps as above.
    found = orctrlF.equalGreat("9");
    while ( found ) {         
      if ( ordmast.equal(orctrlF.get("policyNo")) && ordmast.get("policyNo").charAt(0)=='9' && ("PBE".indexOf(orctrlF.get("currentStatus"))>=0) && ( orctrlF.get("payDate").substring(0,4).compareTo(year)==0 ) )  {
        // get premiumType
        type = "2";
        if ( M.cmps(orctrlF.get("payPeriod").substring(0,2),"01")==0 ) {
          type = "1";
        }
        if ( address.equal(ordmast.get("contactAddressID")) ) {
          areaCode = "3";
          if ( AddressFnc.itisBangkok(address.get("tumbon")) )
            areaCode = "1";
          else if ( AddressFnc.itisBoundary(address.get("tumbon")) ) 
            areaCode = "2";
        
          if ( !premiumFile.equal(areaCode+type) ) {
            premiumFile.newRecord();
            premiumFile.initRecord('0');
            premiumFile.set("area", areaCode);
            premiumFile.set("premiumType", type);
            premiumFile.set("totPremium", orctrlF.get("premium"));
            premiumFile.add();
          } else {
            premiumFile.set("totPremium", M.addnum(orctrlF.get("premium"),premiumFile.get("totPremium")));
            premiumFile.update();
          }
        }
      }
      
      found = orctrlF.next();
    }
    
    found = orctrlS.great("9");
    while ( found ) {         
      if ( ordmast.equal(orctrlS.get("policyNo")) && ordmast.get("policyNo").charAt(0)=='9' && ("PBE".indexOf(orctrlS.get("currentStatus"))>=0) && ( orctrlS.get("payDate").substring(0,4).compareTo(year)==0 ) )  {
        // get premiumType
        type = "2";
        if ( M.cmps(orctrlS.get("payPeriod").substring(0,2),"01")==0 ) {
          type = "1";
        }
        if ( address.equal(ordmast.get("contactAddressID")) ) {
          areaCode = "3";
          if ( AddressFnc.itisBangkok(address.get("tumbon")) )
            areaCode = "1";
          else if ( AddressFnc.itisBoundary(address.get("tumbon")) ) 
            areaCode = "2";
        
          if ( !premiumFile.equal(areaCode+type) ) {
            premiumFile.newRecord();
            premiumFile.initRecord('0');
            premiumFile.set("area", areaCode);
            premiumFile.set("premiumType", type);
            premiumFile.set("totPremium", orctrlS.get("premium"));
            premiumFile.add();
          } else {
            premiumFile.set("totPremium", M.addnum(orctrlS.get("premium"),premiumFile.get("totPremium")));
            premiumFile.update();
          }
        }
      }      
      found = orctrlS.next();
    }
    
    
    // Reads the temporary file from first to last, printing area, premium type and total separated
    // by spaces.
    found = premiumFile.first();
    while ( found ) {         
      System.out.println(premiumFile.get("area")+" "+premiumFile.get("premiumType")+" "+
                premiumFile.get("totPremium"));
      found = premiumFile.next();
    }

  }
}
