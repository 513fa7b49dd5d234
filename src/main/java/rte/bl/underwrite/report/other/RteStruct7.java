/*
 * Finds the application by temp policy number, then its seller's structure entry, and walks up
 * through parentStrid from there. Each entry that has a name record adds {rank letter, salesID,
 * strid, preName, firstName, lastName}. The walk stops after the first entry whose strid starts
 * with 'N', or when a parent lookup fails. An unknown application or seller gives an empty Vector.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

/**
 * Lists the sales structure above the seller of an application, up to the 'N' level.
 */
public class RteStruct7 extends Mrte {
  public RteStruct7() {

  }
  public boolean paramOK(Object obj) {
    return obj instanceof String;
  }


  public Object result(Object obj) throws Exception {
    String  tempPolicyNo = (String ) obj;
    Vector v = new Vector();
    Mrecord fapp = CFile.opens("nbapplication@cbranch");
    Mrecord fstruct = CFile.opens("struct@sales");
    Mrecord fname = CFile.opens("name@sales");
    fname.start(1);

    System.out.println("tempPolicyNo = "+tempPolicyNo);
    if (!fapp.equal(tempPolicyNo))
      return v;

    fstruct.start(1);
    if (fstruct.equal(fapp.get("salesID"))){
       System.out.println("---------------1 ");
       // Key 1 finds by salesID, and key 0 finds by strid. The loop switches to key 0 so that it
       // can re-find the current entry and then follow parentStrid.
       fstruct.start(0);
       for (boolean result = fstruct.equal(fstruct.get("strid"));result;
               result = fstruct.equal(fstruct.get("parentStrid"))){

         // An entry with no name record is left out, but the walk still goes on to its parent.
         if (fname.equal(fstruct.get("salesID"))){
           System.out.println("salesID = " +fstruct.get("salesID"));
           String [] arr = new String [6];
           arr[0] = fstruct.get("strid").substring(0,1);
           arr[1] = fstruct.get("salesID");
           arr[2] = fstruct.get("strid");
           arr[3] = fname.get("preName");
           arr[4] = fname.get("firstName");
           arr[5] = fname.get("lastName");
           v.addElement(arr);
         }

         if (fstruct.get("strid").substring(0,1).charAt(0)==
             (char)('N'))
           break;
       }
    }

    return v;

  }

}
