/*
 * Searches the checklaunder file and returns a Vector of String[5] {idNo, preName, firstName,
 * lastName, birthDate}. The input Vector holds the check type, the index key number as a string,
 * and a String[] of search values. A key starting with 2 searches by name: parm[0] is matched
 * against firstName and parm[1] against lastName through M.match, using the trimmed value's
 * length. Any other key searches by ID number in parm[0]. Only records whose type equals the check
 * type are kept. An Exception with a fixed message is thrown when nothing qualifies.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchList extends Mrte {
	Mrecord fchk;
	public boolean paramOK(Object o) {
		return o instanceof Vector;
	}
	public Object result(Object o) throws Exception {
		Vector v = (Vector)o;
		Vector vv = new Vector();
		String type 	= (String)v.elementAt(0); //checkType
		String key  	= (String)v.elementAt(1); //checkKey
		System.out.println("key="+key);
		String[] parm	= (String[])v.elementAt(2);
        fchk = CFile.opens("checklaunder@cunderwrite");
        String[] data = new String[5];
        boolean found = false;
        // Selects the index given by the key number, then positions on the first search value.
        fchk.start(M.ctoi(key));
        boolean isFound = fchk.equal(parm[0]);
        System.out.println("ok "+isFound);
        if(isFound) {
     	   if (key.charAt(0)=='2') {
         	   // The loop walks forward only while firstName still matches parm[0]. Inside it,
         	   // type and last name filter which records are kept.
         	   while(isFound && M.match(parm[0].trim().length(),parm[0].trim(),0,fchk.get("firstName"),0)) {
						System.out.println("ok="+parm[0]);
                  System.out.println("ok="+parm[1]);
         		   if (fchk.get("type").compareTo(type)==0 &&
         			     M.match(parm[1].trim().length(),parm[1].trim(),0,fchk.get("lastName"),0)) {
	         			               data = new String[5];
	         			         	   data[0] = fchk.get("idNo");
	         			               data[1] = fchk.get("preName");
	         			               data[2] = fchk.get("firstName");
	         			               data[3] = fchk.get("lastName");
	         			               data[4] = fchk.get("birthDate");
	         			               vv.addElement(data);
                     found = true;
         		   }
         		   isFound = fchk.next();
         	   }
              // Reached when records matched the first name but none had the right type and last
              // name.
              if(!found)
                   throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2 !!! "));
        	   }else{
            	   // The loop condition already holds idNo equal to parm[0], so only the type
            	   // check filters records here.
            	   while(isFound && M.cmps(fchk.get("idNo"),parm[0])==0) {
            		   if (fchk.get("type").compareTo(type)==0 &&
              		   fchk.get("idNo").compareTo(parm[0])==0) {
              			   data = new String[5];
              	   	   data[0] = fchk.get("idNo");
              	   	   data[1] = fchk.get("preName");
              	   	   data[2] = fchk.get("firstName");
              	   	   data[3] = fchk.get("lastName");
              	   	   data[4] = fchk.get("birthDate");
              	   	   vv.addElement(data);
                         found = true;
            		   }
            		   isFound = fchk.next();
            	   }
             if(!found)
                  throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2 !!! "));
        	   }
        } else {
        	   // Thrown when the first search value matches no record on the chosen index.
        	   throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2 !!! "));
        }

		return vv;
	}

}
