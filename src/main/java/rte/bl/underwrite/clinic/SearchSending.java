/*
 * Returns, as byte arrays, every sent-document record for one reference number and year-month. The
 * search starts at the key `refer + keys[1]` and stops at the first record that differs in either
 * field.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Translator;

public class SearchSending extends Mrte{
  
  public boolean paramOK(Object o){
     System.out.println("Check param");
     return o instanceof String[];
  } 

  public Object result(Object o)throws Exception{
     String[] keys = (String[])o;
     Mrecord doctype = CFile.opens( "senddoctype@cunderwrite" );
     Vector vt = new Vector();
    
     String refer = keys[0];
     // Forces a 9-character reference for the combined lookup key; one whose trimmed length is
     // already 9 is used unchanged.
     if(refer.trim().length() != 9)
        refer = Translator.padding(9,refer,' ');

     System.out.println(refer.length() + " " + refer + " " + keys[1]+
          doctype.equal(refer+keys[1]));
     // Records are read in key order from the exact match. If `equal` finds nothing, the vector
     // comes back empty.
     for(boolean s = doctype.equal(refer+keys[1]);s;){
        if(doctype.get("referenceNo").trim().compareTo(refer.trim()) == 0){
           if(doctype.get("yymm").compareTo(keys[1]) == 0 ){

              System.out.println(" fsd = " + doctype.get("docType")+" "+doctype.get("receiveDate"));
              vt.add(doctype.copy().getBytes());
              s = doctype.next();
           }else break;}
        else break;
     }
     return vt;
  }
}
