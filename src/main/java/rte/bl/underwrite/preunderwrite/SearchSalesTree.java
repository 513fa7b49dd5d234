/*
 * Lists the direct children of the single strid passed as the parameter. findSaleChild reads the
 * struct@sales rows whose parent strid equals it and turns each into a seven-element String array:
 * sales ID, abbreviated prename, first name, last name, strid, parent strid and position detail.
 * These rows are appended to stru. It does not recurse, and the scan stops at the first child
 * strid that begins with 'A'. execute returns stru with code 0, or "Error" with code -1 if an
 * exception is caught, including one from a non-String parameter.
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
 * Class name SearchSalesTree.
 *
 *
 */
public class SearchSalesTree implements Task 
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
   * Result list filled by findSaleChild and returned by execute.
   */
  List stru = new ArrayList(); 
  StridPos pos = new StridPos();
  
  /**
   * Method execute. Collects the direct sales children of the given strid.
   */
  public Result execute(Object param)
  {   
	 	String amountReward = "0";
	 	String salesName = "";
	 	String ifyPre = "";
	 	String ifyFirst = "";
	 	List resultNotNull = new ArrayList();

		try {
			String parentStrid = (String)param;
			 // A null parameter throws at findSaleChild's empty-string check and ends as the Error
			 // result.
			 findSaleChild(parentStrid);
		 }
		 catch (Exception ex) {
			 return new Result("Error", -1);
		 }
	 
     return new Result(stru,0);
     
  }  
 
  void findSaleChild(String parentStrid){
	System.out.println("parent >"+parentStrid);
	ArrayList p1 = new ArrayList();
	Mrecord struct = Masic.opens("struct@sales");
    struct.start(2);
    Mrecord name = Masic.opens("name@sales");
    name.start(1);
     
    // An empty strid skips the search and leaves stru unchanged.
    if (!parentStrid.equals("") ) {
    	
    	boolean eq = struct.equal(parentStrid);
    	 // loop search strid who is parent 
		 while (eq && struct.get("parentStrid").equals(parentStrid)) { 
				 System.out.println("show son strid >> "+struct.get("strid")+" son saleId >> "+struct.get("salesID")+" parentStrid >> "+struct.get("parentStrid"));
				 String strid = struct.get("strid");
				 
				 // first char of strid is A
				    if (strid.charAt(0)=='A') {
						// break stops the whole scan, so no later child of this parent is read. An
						// empty strid would throw at charAt(0) and end as Error.
						break;
					}
				    
					// found find Name
    				String salesId = struct.get("salesID");
    				String rec[]  = new String[7];
    				// When no name row matches, indexes 1 to 3 stay null.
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
    					
    				stru.add(rec);
    				ArrayList pt = new ArrayList();
    				pt.add(struct.get("strid"));
    			 eq = struct.next();    			 
    		 }  
    		
    		// ===== end loop struct
    }else {
    	System.out.println("else ..............");
    } // end if check parent
    name.close();
  	struct.close();
  }
}
