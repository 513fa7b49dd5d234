/*
 * Finds every person@sales row for the given person ID and reads the struct@sales children of each
 * row's high strid. Each child becomes a seven-element String array: sales ID, abbreviated
 * prename, first name, last name, strid, parent strid and position detail. findSaleParent appends
 * these rows to the shared list stru, and execute returns that list with code 0. Any exception
 * caught in execute instead gives an "Error" result with code -1. stru is never cleared inside
 * this class, so it keeps every row added on this instance.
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
 * Class name SearchOnlySales.
 *
 *
 */
public class SearchOnlySales implements Task 
{
  TLPlan pc = null;
  /**
   * These date fields are computed once, when the object is built, from the system date: 30 and
   * 180 days back, each with its first six characters kept as a prefix.
   */
  String dateBack = M.nextdate(M.sysdate(),-30);
  String dateBackSub = dateBack.substring(0,6);
  String dateBackBack = M.nextdate(M.sysdate(),-180);
  String dateBackBackSub = dateBackBack.substring(0,6);
  String sysDate = M.sysdate();
  String currentDate = DateInfo.sysDate();  
  Mrecord nb, rf, appln, book1, job;
  /**
   * Shared result list: findSaleParent appends to it and execute returns it.
   */
  List stru = new ArrayList(); 
  StridPos pos = new StridPos();
  
  /**
   * Method execute. Collects the direct sales children of the person's high strid.
   */
  public Result execute(Object param)
  {   
	 	String amountReward = "0";
	 	String salesName = "";
	 	String ifyPre = "";
	 	String ifyFirst = "";
	 	List resultNotNull = new ArrayList();

		try {
			String personId = (String)param;
		    Mrecord person = Masic.opens("person@sales");
		    person.start(1);
		    // The loop ends when equal or next fails or when the current row's personID stops
		    // matching, so only rows for this person are visited.
		    boolean suc = person.equal(personId);
		    while (suc && person.get("personID").equals(personId))
		    {
		        String saleId     = person.get("salesID");
		        String citizenId  = person.get("citizenID");
		        String hidsStrid  = person.get("highStrid");
		        
		        System.out.println("searchStruct receive hidsStrid >> "+hidsStrid+
		        					" saleId >> "+saleId+" personId >> "+person.get("personID"));
		        ArrayList  p = new ArrayList();
		        p.add(hidsStrid);
		        // Each person row is searched separately, so a person with several rows
		        // contributes the children of every one of their high strids.
		        findSaleParent(p);
		      suc = person.next();
		    }
		    person.close();
		 }
		 catch (Exception ex) {
			 return new Result("Error", -1);
		 }
	 
     return new Result(stru,0);
     
  }  
 
  void findSaleParent(ArrayList parentStrid){
	ArrayList p = new ArrayList();
	// Both records are opened on every call and closed at its end. struct uses key 2, and the loop
	// then checks its parentStrid; name uses key 1 and is looked up by sales ID.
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
    		 // The loop continues only while the cursor call succeeds and the row still belongs to
    		 // parent_, so it stops at the first row of another parent.
    		 while (eq && struct.get("parentStrid").equals(parent_)) { 
    				 System.out.println("show son strid >> "+struct.get("strid")+" son saleId >> "+struct.get("salesID")+" parentStrid >> "+struct.get("parentStrid"));
    				 String strid = struct.get("strid");
    				 
    				 // first char of strid is A
				    if (strid.charAt(0)=='A') {
				        // break ends the scan for this parent, so any child after the first strid
				        // starting with 'A' is never read. An empty strid throws at charAt(0),
				        // which execute reports as Error.
				        break;
					}
					// found find Name
    				String salesId = struct.get("salesID");
    				String rec[]  = new String[7];
    				// When no name row matches this sales ID, indexes 1 to 3 stay null in the
    				// stored row.
    				if (name.equal(salesId) && name.get("salesID").equals(salesId)) {
    					rec[1] = Prename.getAbb(name.get("preName"));
    					rec[2] = name.get("firstName");
    					rec[3] = name.get("lastName");
    					System.out.println("fullName >>  "+rec[1]+" "+rec[2]);   
    				} 
    			    rec[0] = struct.get("salesID");
    				rec[4] = struct.get("strid");
    				rec[5] = struct.get("parentStrid");
    				// Index 6 holds whatever StridPos.getDetail returns for this child's strid.
    				rec[6] = pos.getDetail(struct.get("strid"));
    				stru.add(rec);
    					
    				countType1++;    					
    				ArrayList pt = new ArrayList();
    				pt.add(struct.get("strid"));
    			 eq = struct.next();    			 
    		 }  
    		
    		// ===== end loop struct
        	
    	} // end for check parent
    	 
    	
    }else {
    	System.out.println("else ..............");
    } // end if check parent
    name.close();
  	struct.close();
  }
}
