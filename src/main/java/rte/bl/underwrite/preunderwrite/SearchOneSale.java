/*
 * Looks up every person record for a person ID and turns each one into a row describing the
 * salesperson and their place in the sales structure. execute scans person@sales and calls
 * findSaleParent for each matching record. findSaleParent appends a nine-element String[] to the
 * list stru. execute returns that list with status 0, or the string Error with status -1 on any
 * exception.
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

public class SearchOneSale implements Task {

	TLPlan pc = null;
	String dateBack = M.nextdate(M.sysdate(), -30);
	String dateBackSub = dateBack.substring(0, 6);
	String dateBackBack = M.nextdate(M.sysdate(), -180);
	String dateBackBackSub = dateBackBack.substring(0, 6);
	String sysDate = M.sysdate();
	String currentDate = DateInfo.sysDate();
	Mrecord nb, rf, appln, book1, job;
	/**
	 * Rows collect here across calls: execute never clears the list, so an instance that is reused
	 * also returns earlier rows.
	 */
	List stru = new ArrayList();
	StridPos pos = new StridPos();
	
	public Result execute(Object o) {

		String status = "0";
		String remark = "";
		String salesID = "";
		String strid = "";
		String hstrid = "";
		String hSalesID = "";
		String salesCode = "";
		String mobilePhone = "";
		String nameID = "";
		List brlVector = new ArrayList();

		try {
			String paramPersonID = (String)o;
			
			Mrecord person = Masic.opens("person@sales");
			person.start(1);
			boolean ok = person.equal(paramPersonID);
			// The loop stops at the first record whose personID differs from the parameter.
			while(ok == true){
				if(!person.get("personID").equals(paramPersonID))
					break;
				hSalesID=person.get("salesID");
				String citizenID=person.get("citizenID");
				hstrid = person.get("highStrid");
				nameID = person.get("nameID");
				String personID = person.get("personID");
				mobilePhone = person.get("mobilePhone");
				System.out.println("searchStruct receive hidsStrid >> "+hstrid+" saleId >> "+hSalesID+" personId >> "+person.get("personID")+ " mobile >>"+mobilePhone);
				findSaleParent(hstrid,nameID,personID,hSalesID,mobilePhone);
				ok = person.next();	
			}
			person.close();
			
			

		} catch (Exception e) {
			return new Result("Error", -1);
		}
		return new Result(stru, 0);

	} // execute

	/**
	 * Adds one row only when both strid and nameID are non-empty. The row holds salesID, prename
	 * abbreviation, first name, last name, strid, parent strid, the StridPos detail of strid,
	 * personID and mobile phone.
	 */
	void findSaleParent(String strid, String nameID, String personID,String salesID,String mobilePhone){
		List lowerStruct=new ArrayList();
		
		Mrecord struct = Masic.opens("struct@sales");
		struct.start(2);
		Mrecord name = Masic.opens("name@sales");
		name.start(0);
		
		if(!strid.equals("") && !nameID.equals("")){
			boolean ok = struct.equal(strid);
			
			if(ok==true){
				System.out.println("show son strid >> "+struct.get("strid")+" son saleId >> "+struct.get("salesID")+" parentStrid >> "+struct.get("parentStrid"));
				struct.get("salesID");
				String[] dt = new String[9];
				ok = name.equal(nameID);
				// If several name records share nameID, the last one read fills slots 1 to 3; when
				// there is none, those slots stay null.
				while(ok == true){
						if(!name.get("nameID").equals(nameID))
							break;
						
						dt[1]=Prename.getAbb(name.get("preName"));
						dt[2]=name.get("firstName");
						dt[3]=name.get("lastName");
						System.out.println("fullName >>  "+dt[1]+" "+dt[2]);
						ok=name.next();
					}
				
				dt[0] = struct.get("salesID");
				dt[4] = struct.get("strid");
				dt[5] = struct.get("parentStrid");
				dt[6] = StridPos.getDetail(struct.get("strid"));
				dt[7] = personID;
				dt[8] = mobilePhone;
				
				
				stru.add(dt);
				
				List tempList = new ArrayList();
				tempList.add(struct.get("strid"));
			}else{
				
				// Without a struct record, the row takes the person's own salesID and strid and
				// leaves the parent strid empty.
				String[] dt = new String[9];
				
				ok = name.equal(nameID);
				while(ok == true){
						if(!name.get("nameID").equals(nameID))
							break;
							
							dt[1]=Prename.getAbb(name.get("preName"));
							dt[2]=name.get("firstName");
							dt[3]=name.get("lastName");
							System.out.println("fullName >>  "+dt[1]+" "+dt[2]);
						
						ok=name.next();
					}
				dt[0] = salesID;
				dt[4] = strid;
				dt[5] = "";
				dt[6] = StridPos.getDetail(strid);
				dt[7] = personID;
				dt[8] = mobilePhone;
				stru.add(dt);
			}
		}else{
			System.out.println("else ..............");
		}
		
		name.close();
		struct.close();
		
	}
	
	
}// class
