/*
 * Looks up people to register at the clinic, choosing among three searches by the first character
 * of p[0]. Mode '0' with p[1] '0' reads one clinic_employee record by ID. Mode '0' with any other
 * p[1] searches by name through EmployeeInfo and then the sales name file. Modes '1' and '2' scan
 * clinic_employee by first name for affiliate companies. Row width differs by search: 3 columns
 * for ID and name lookups, 12 for affiliates.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectClinic_employeeCunderwrite;

import utility.cfile.CFile;
import utility.personnel.personnel.EmployeeInfo;
import utility.support.DateInfo;

public class SearchEmpForRegister extends Mrte {

public boolean paramOK(Object param) {
    return CheckParam.checkObjectArray(param, 4);
}
 
public Object result(Object param) throws Exception {
	  String[] p = (String[])param;
      String mode1 = p[0];
      String mode2 = p[1];
      String fname = p[2];
      String lname = p[3];
      
      Vector re = new Vector();         

      CunderwriteCenter unw = new CunderwriteCenter();
      SelectClinic_employeeCunderwrite all= new SelectClinic_employeeCunderwrite();
      
      Mrecord m1 = CFile.opens("clinic_employee@cunderwrite");
      Mrecord m2 = CFile.opens("employee@srvpayroll");
      Mrecord m3 = CFile.opens("name@srvpayroll");
      Mrecord m4 = CFile.opens("person@srvpayroll");
      Mrecord m5 = CFile.opens("name@sales");
      Mrecord m6 = CFile.opens("person@sales");

      // m1 starts on key 1 for the ID lookup. m5 uses key 2, which the name loop scans from fname.
      m1.start(1);
      m5.start(2);
      if(mode1.charAt(0) == '0') {
        if(mode2.charAt(0) == '0') {            
          // An ID match gives a single row of telephone, birth date and allergy. No match returns
          // an empty Vector.
          if(m1.equal(fname))  // search by Employee id
            re.addElement(new String[] {m1.get("telephoneNo"),m1.get("birthDate"),m1.get("allergic")});
        } else {   // search by firstname or lastname
              System.out.println("search name : "+fname+" "+lname);
              Vector vname = EmployeeInfo.searchEmployeeInfoByName(fname, lname);    
              System.out.println("vname : "+vname.size());   
              for(int i=0; i<vname.size(); i++) {
                 String[] x = (String[])vname.elementAt(i);
                 System.out.println(x[7]+" "+lname+" "+x[7].indexOf(lname));
                 // lname is matched as a substring of x[7], so an empty lname keeps every result.
                 if(x[7].indexOf(lname) < 0)
                   continue;                
                 re.addElement(new String[] {x[0],x[6]+" "+x[7],DateInfo.sysDate()});
              } 
              // Scanning starts at the first key at or after fname and ends at the first record
              // for which M.match of the trimmed fname against firstName fails.
              for(boolean b = m5.equalGreat(fname); b; b = m5.next()) {
                 if(!M.match(fname.trim().length(),fname.trim(),0,m5.get("firstName"),0))
                   break;
              	// The ID stays empty when person@sales has no record for this salesID.
              	String id = "";
                 if(m6.equal(m5.get("salesID")))
                   id = m6.get("personID");
                 
                 // The person lookup runs before this lastName filter, so it happens even for rows
                 // that are then dropped.
                 if(m5.get("lastName").indexOf(lname) < 0)
                   continue;        
                 re.addElement(new String[] {id,m5.get("firstName")+" "+m5.get("lastName"),DateInfo.sysDate()});
                }               
               } // end of search name       
      } else if(mode1.charAt(0) == '1' || mode1.charAt(0) == '2') { // affiliate companies: 2 = company "99" only, 1 = all others
         System.out.println("----- search Affiliate -----  "+mode1);
         // Switches m1 to key 2 so the loop below walks records from fname onward.
         m1.start(2);
              for(boolean b = m1.equalGreat(fname); b; b = m1.next()) {
                if(!M.match(fname.trim().length(),fname.trim(),0,m1.get("firstName"),0))
                  break;

                // Mode '2' keeps only company "99" and mode '1' keeps every other company, so no
                // record appears in both.
                if(mode1.charAt(0) == '2' && !(m1.get("company").equals("99")))
                  continue;
                if(mode1.charAt(0) == '1' && m1.get("company").equals("99"))
                  continue;  
                // An empty company value would make charAt(0) throw here.
                if(m1.get("company").charAt(0) == 'T') // temp employee
                  continue;
                
                // Columns: ID, full name, today's date as check date, company, position, section,
                // telephone, birth date, allergy, then preName, firstName and lastName separately.
                re.addElement(new String[] { m1.get("employeeID"),m1.get("firstName")+" "+m1.get("lastName"),
                                  DateInfo.sysDate(),   // check date
                		    	  m1.get("company"),
                		    	  m1.get("position"), 
                		    	  m1.get("section"),
                		    	  m1.get("telephoneNo"),
                		    	  m1.get("birthDate"),
                		    	  m1.get("allergic"),
                		    	  m1.get("preName"),m1.get("firstName"),m1.get("lastName") } );
              }        
      }
        
     
      return(re);
}

/**
 * Prints the first three columns of each row. Any exception is reported by its message only.
 */
public static void main(String args[]) {	 
	try {
	Vector v = (Vector)new SearchEmpForRegister().result(new String[] {args[0],args[1],args[2],args[3]});
	System.out.println("==========================================");
	for(int i=0; i<v.size(); i++) {
	 String[] x = (String[])v.elementAt(i);
	 System.out.println(x[0]+":"+x[1]+":"+x[2]);
	}
	} catch(Exception e) {
	 System.out.println("Error "+e.getMessage());	
	}
}
  
}
