/*
 * Finds the application by temp policy number and the seller's structure entry. From there it
 * steps once for each rank, from the seller's rank up to 'N', following parentStrid. Each step
 * that finds an entry with a name record adds {rank, salesID, strid, preName, firstName,
 * lastName}. An unknown application or seller gives an empty Vector.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

/**
 * Lists the seller of an application and the structure above, rank by rank.
 */
public class RteStruct7FL extends Mrte {
  public RteStruct7FL() {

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
       String salesId = fstruct.get("strid");
       System.out.println("salesID = " +salesId);
       String [] arrRank = {"A","B","D","G","H","L","N"};
       // A strid starting with a letter not listed keeps rank 0, so the walk then takes all seven
       // steps.
       int rank = 0;
       switch (salesId.charAt(0)){
         case 'A': rank = 0; break;
         case 'B': rank = 1; break;
         case 'D': rank = 2; break;
         case 'G': rank = 3; break;
         case 'H': rank = 4; break;
         case 'L': rank = 5; break;
         case 'N': rank = 6; break;
       }
       fstruct.start(0);
       for (int i=rank; i<arrRank.length;i++){
         // The first step uses equalGreat on the seller's strid, and later steps need an exact
         // match on the parent; a seller at 'G' gets four steps, for G, H, L and N.
         boolean result = (i == rank)? fstruct.equalGreat(salesId):fstruct.equal(salesId);

         if (result&&fname.equal(fstruct.get("salesID"))){
           String [] arr = new String [6];
           // Every row carries the seller's starting rank as text, not the rank of its own step.
           arr[0] = M.itoc(rank);
           arr[1] = fstruct.get("salesID");
           arr[2] = fstruct.get("strid");
           arr[3] = fname.get("preName");
           arr[4] = fname.get("firstName");
           arr[5] = fname.get("lastName");
           v.addElement(arr);
         }

         salesId = fstruct.get("parentStrid");
       }
    }

    return v;

  }

}
