/*
 * Runs branch application operations chosen by the Character in slot 0 of the argument array, all
 * through one BraFiles instance. N inserts a new case, U updates header data and detail vectors, F
 * searches several record kinds for one temp number, and D deletes a temp number. Only N and F
 * return a value; U, D and any other code return null.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteBranch extends Mrte {

  public boolean paramOK(Object o){
    return (CheckParam.checkObjectArray(o,0));
  }

  public Object result(Object o) throws Exception{
    Object[] V = (Object[]) o ;
    BraFiles F = new BraFiles();
    char c = ((Character) V[0]).charValue();
    System.out.println("Operation = "+c);
    for (int i=1;i<V.length;i++) System.out.println("o = "+V[i].getClass().getName());
    if (c=='N') {
	  Vector v = (Vector) V[1];
	  Vector[] vd = (Vector[]) V[2];	  
          return F.insert(((Character) v.get(0)).charValue(),v.get(1).toString(),v.get(2).toString(),
	                  v.get(3).toString(),v.get(4).toString(),v.get(5).toString(),vd);
	}
	else if (c=='U') {
	  Vector v = (Vector) V[1];
	  for (int i=0;i<v.size();i++) System.out.println("hd = "+v.get(i).toString());
    
	  String tempNo = v.get(0).toString();
	  // Spaces are removed from anywhere in the user ID before the update.
	  String userID = v.get(1).toString().replaceAll(" " , "");
	  String salesID = v.get(2).toString();
	  Mrecord person = CFile.opens("sales","person");
	  person.start(2);
	  // Characters 1 to 8 of the given sales ID are looked up on index 2 of the person file. When
	  // found, the stored salesID replaces the input; otherwise the input is kept. An ID shorter
	  // than nine characters makes substring throw.
	  if (person.equal(salesID.substring(1,9))) salesID = person.get("salesID");

	  Vector[] vd = (Vector[]) V[2];	  
	  F.update(tempNo,salesID,userID,vd);
	}
	else if (c=='F') {
	  System.out.println("find 1");
	  String tempNo = V[1].toString();
	  System.out.println("find 2");
	  // The int array lists record kinds, and the returned array holds one search result per kind
	  // in the same order.
	  int[] I = (int[]) V[2];
	  System.out.println("find 3");
	  Vector[] v = new Vector[I.length];
	  System.out.println("find 4");
	  for (int i=0;i<v.length;i++) {
   	    System.out.println("find 5 "+i+" "+tempNo+" "+I[i]);
	    v[i] = F.search(tempNo,I[i]);
	  }
	  return  v;
	}
	else if (c=='D') {
	  String tempNo = V[1].toString();
	  F.deleteTempNo(tempNo);
	}
	
   return null;
  }
}
