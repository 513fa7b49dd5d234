/*
 * Lists scoring entries of one type as three-string rows: data, score, and a description. For type
 * "B" the description is a branch name, for "O" an occupation description, and for "A" a person's
 * name; other types leave it null. showData opens the four files on each call and walks scoring
 * while the type field equals the requested type.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.underwrite.UNW;

public class RteShowData extends Mrte {
	Mrecord scoring;
	Mrecord brafile;
	Mrecord person;
	Mrecord name;
	public boolean paramOK(Object param) {
		if ( param instanceof String ) return true ;
		return false ;
	}
	String factorType="";
	/**
	 * Never cleared, so calling result twice on the same instance returns rows from both calls.
	 */
	Vector results = new Vector();
	public Object result(Object param) throws Exception{
       String  arg1 =(String)param;
       showData(arg1);
       return results;
    }
	
	public void showData(String type)throws Exception{
      scoring = Masic.opens("scoring@cunderwrite");
      brafile = Masic.opens("brafile@commontable");
      person = Masic.opens("person@sales");
      // person is switched with start(1) before it is first used in an equal lookup.
      person.start(1);
      name = Masic.opens("name@sales");
      boolean con = scoring.great(type);
      while(con && ((scoring.get("type")).equals(type))){
    	  String s[] = new String[3];
    	  s[0]= scoring.get("data");
    	  s[1] = scoring.get("score");
    	  if(type.compareTo("B")==0){
    		  // If the branch is not found, s[2] stays null.
    		  if(brafile.equal(scoring.get("data"))){
    			  System.out.println(brafile.get("branchName"));
    			  s[2] = brafile.get("branchName");
    		  } 
    	  }
    	  if(type.compareTo("O")==0){
 			 String descript = UNW.occDesc(scoring.get("data")); 
			 System.out.println(descript);
			 s[2] = descript;
    	  }
    	  if(type.compareTo("A")==0){
    		  // Two-step lookup: the scoring data is found in person, whose nameID is then looked
    		  // up in name. If either step misses, s[2] stays null.
    		  if(person.equal(scoring.get("data"))) {
    			  if(name.equal(person.get("nameID")))
    			  	s[2] = name.get("firstName")+" "+name.get("lastName");    			  
    		  }
    	  }
    	  results.add(s);
    	  con = scoring.next();
      }
      
    }
	
}
