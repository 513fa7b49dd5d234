/*
 * Builds the whole sales structure below the high strid of each person@sales row for the given
 * person ID. findSaleParent records every struct@sales row whose parent strid matches, then calls
 * itself with that row's strid. The result is a depth-first walk of the subtree, appended to the
 * shared list stru. Each row is a nine-element String array: the seven fields of the name lookups
 * plus the requesting person ID and the child's mobile phone. execute returns stru with code 0, or
 * "Error" with code -1 if an exception is caught.
 */
package rte.bl.underwrite.preunderwrite;

import insure.TLPlan;

import java.util.ArrayList;
import java.util.List;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.sales.StridPos;
import utility.support.DateInfo;

/**
 * Class name SearchSaleStruct.
 *
 *
 */
public class SearchSaleStruct implements Task 
{
  TLPlan pc = null;
  String dateBack = M.nextdate(M.sysdate(),-30);
  String dateBackSub = dateBack.substring(0,6);
  String dateBackBack = M.nextdate(M.sysdate(),-180);
  String dateBackBackSub = dateBackBack.substring(0,6);
  String sysDate = M.sysdate();
  String currentDate = DateInfo.sysDate();  
  Mrecord nb, rf, appln, book1, job;
  /**
   * Filled by findSaleParent at every recursion depth and returned by execute.
   */
  List stru = new ArrayList(); 
  StridPos pos = new StridPos();
  
  /**
   * Method execute. Collects the whole sales structure below the person's high strid.
   */
  public Result execute(Object param)
  {   
	 	String amountReward = "0";
	 	String salesName = "";
	 	String ifyPre = "";
	 	String ifyFirst = "";
	 	String mobileNo = "";
	 	List resultNotNull = new ArrayList();

		try {
			String personId = (String)param;
		    Mrecord person = Masic.opens("person@sales");
		    person.start(1);
		    boolean suc = person.equal(personId);
		    while (suc && person.get("personID").equals(personId))
		    {
		        String saleId     = person.get("salesID");
		        String citizenId  = person.get("citizenID");
		        String hidsStrid  = person.get("highStrid");
		        String mobile	  = person.get("mobilePhone");
		        
		        ArrayList  p = new ArrayList();
		        p.add(hidsStrid);
		        // personId is passed down so that every row, at any depth, records which person
		        // asked.
		        findSaleParent(p,personId);
		      suc = person.next();
		    }
		    person.close();
		 }
		 catch (Exception ex) {
			 return new Result("Error", -1);
		 }
	 
     return new Result(stru,0);
      
     
  }  
 
  void findSaleParent(ArrayList parentStrid,String personId){
	ArrayList p = new ArrayList();
	// Each call, recursive ones included, opens its own struct and name records and closes them
	// before returning. The number of open records therefore grows with the depth of the tree.
	Mrecord struct = Masic.opens("struct@sales");
    struct.start(2);
    Mrecord name = Masic.opens("name@sales");
    name.start(1);
     
    if (parentStrid.size()>0) {
    	 System.out.println("parent size >"+parentStrid.size());
    	
    	 for(int i=0;i<parentStrid.size();i++) {
    		 String parent_ = (String)parentStrid.get(i);
    		 
    		 // loop search strid who is parent 
    		 boolean eq = struct.equal(parent_);
    		 int countType1 = 0;
    		 // Unlike the other searches, there is no stop at strids starting with 'A', so every
    		 // child is recorded.
    		 while (eq && struct.get("parentStrid").equals(parent_)) { 
    				String salesId = struct.get("salesID");
    				
    				// Indexes 0 to 6 follow the seven-element rows of the other searches. Index 7
    				// holds the requesting person ID and index 8 the mobile phone, which defaults
    				// to an empty string.
    				String rec[]  = new String[9];
    				if (name.equal(salesId) && name.get("salesID").equals(salesId)) {
    					rec[1] = Prename.getAbb(name.get("preName"));
    					rec[2] = name.get("firstName");
    					rec[3] = name.get("lastName");
    					System.out.println("fullName >>  "+rec[1]+" "+rec[2]);   
    				}
    			    rec[0] = struct.get("salesID");
    				rec[4] = struct.get("strid");
    				rec[5] = struct.get("parentStrid");
    				rec[6] = pos.getDetail(struct.get("strid"));
    				rec[7] = personId;
    				rec[8] = "";
    				// get mobile
    				Mrecord person = Masic.opens("person@sales");
    			    person.start(0);
    			    // person@sales is opened on key 0 and looked up by this child's sales ID.
    			    // rec[8] stays empty when no row is found.
    			    if(person.equal(struct.get("salesID"))){
    			    	rec[8] = person.get("mobilePhone");  			    	
    			    }
    			    person.close();
    			    	    				
    				stru.add(rec);
    				countType1++;
    				ArrayList pt = new ArrayList();
    				pt.add(struct.get("strid"));
    				// The recursion happens before struct.next(), so a child's whole subtree is
    				// appended right after the child itself. The walk ends at strids that have no
    				// children.
    				findSaleParent(pt,personId);
    			 eq = struct.next();    			 
    		 }  
    		
        	
    	}    	
    }else {
    	System.out.println("else ..............");
    }
  
  	name.close();
  	struct.close();
  	
  }
  
  /**
   * Returns preName, firstName and lastName, unabbreviated, from the last name row that matches
   * salesId, or three empty strings if none matches.
   */
  String[] SearchSalesName(String salesId) {
	  Mrecord name = Masic.opens("name@sales");
 	  name.start(1);
 	  String arrName[] = {"","",""};
 	  boolean suc2 = name.equal(salesId);
	  
	  while (suc2 && name.get("salesID").equals(salesId)){
			  arrName = new String[]{name.get("preName"), name.get("firstName"),name.get("lastName")};
		  suc2 = name.next();
	   }
	   return  arrName;
    }
  void closeFile() {
	  nb.close();
	  rf.close();
  }

}
