/*
 * Adds refuse-store rows of one type for a list of refuse IDs and numbers them from a per-type
 * counter. For each ID with no stored row of this type, result advances the counter and fills a
 * new row with status N and zeroed dates. When the document and its preunderwrt record exist, it
 * copies their application number and period; otherwise it uses zero placeholders. It then inserts
 * the row. The Boolean returned is the last insert's result.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteInsertRefuse extends Mrte{
	static final long serialVersionUID=25550720001L;
	
	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,2);
	}

	Vector vc=new Vector();
	
	public Object result(Object param)throws Exception{
		System.out.println("========== RTE InsertRefuse ==========");
	
	Object[] obj=(Object[])(Object[])param;
	String type=(String)obj[0];
	// Each Vector element is a String[] whose first entry is the refuse ID, which also serves as
	// the document key. The second entry is only logged.
	vc=(Vector)obj[1];
	
	Mrecord refusestore=Masic.opens("refusestore@cumis");
	Mrecord running = Masic.opens("running@cumis");
	Mrecord document = Masic.opens("document@cunderwrite");
	
	boolean chk=false;
	

	for(int i=0;i<vc.size();i++){
		
		String []str=(String [])(String [])vc.elementAt(i);
		System.out.println("type >>>>> "+type);
		System.out.println("str[0] >>>>> "+str[0]);
		System.out.println("str[1] >>>>> "+str[1]);
		
		if(!(refusestore.equal(type+str[0]))){
		
			
			
			
			if(running.equal(type)){
				String run = running.get("runningID");
				System.out.println("---------- running ----------"+running.get("runningID"));
				// M.inc advances the stored counter, and runningID is read again after the update,
				// so the new row takes the incremented value.
				running.set("runningID",M.inc(running.get("runningID")));
				running.update();
			}
			
			String run =running.get("runningID");
			System.out.println("---------- refuse ----------");
	
			refusestore.set("refuseID",str[0]);
			
				if(type.compareTo("P")==0){
					refusestore.set("runningID", run);
			}else if(type.compareTo("A")==0){
					refusestore.set("runningID", run);
			}
			
			refusestore.set("type", type);
			refusestore.set("status","N");
			refusestore.set("borrowDate", "00000000");
			refusestore.set("receiveDate", "00000000");
			refusestore.set("employeeID", "0000000");	
						
			
			if(document.equal(str[0])){
				System.out.println("//////////////////////");
				String referenceNo =document.get("referenceNo");
						
				Mrecord preunderwrt=Masic.opens("preunderwrt@cunderwrite");
				preunderwrt.start(1);
				
				if(preunderwrt.equal(referenceNo)){
					refusestore.set("referenceNo", preunderwrt.get("applicationNo"));
					// inYYMM loses its first two characters, so a six-character value keeps its
					// last four as yymm.
					refusestore.set("yymm", (preunderwrt.get("inYYMM")).substring(2));
					
					chk=refusestore.insert();
					}else {
						refusestore.set("referenceNo", "000000000");
						refusestore.set("yymm","0000");
						chk=refusestore.insert();
					}
								
			}else {
				System.out.println("***********************");
				refusestore.set("referenceNo", "000000000");
				refusestore.set("yymm","0000");
				chk=refusestore.insert();
			}
						
		}else{
			
			// When a row of this type already exists, only type A gets a fresh running number and
			// refilled fields. For other types the fields stay as equal loaded them.
			if(type.compareTo("A")==0){
				if(running.equal(type)){
					String run = running.get("runningID");
					System.out.println("---------- running ----------"+running.get("runningID"));
					running.set("runningID",M.inc(running.get("runningID")));
					running.update();
				}
				
				
				String run =running.get("runningID");
				System.out.println("---------- refuse ----------");
		
				refusestore.set("refuseID",str[0]);
				
				
				if(type.compareTo("P")==0){
					refusestore.set("runningID", run);
				}else if(type.compareTo("A")==0){
					refusestore.set("runningID", run);
				}
				
				
				refusestore.set("type", type);
				refusestore.set("status","N");
				refusestore.set("borrowDate", "00000000");
				refusestore.set("receiveDate", "00000000");
				refusestore.set("employeeID", "0000000");
			}if(document.equal(str[0])){
				System.out.println("//////////////////////");
				String referenceNo =document.get("referenceNo");
						
				Mrecord preunderwrt=Masic.opens("preunderwrt@cunderwrite");
				preunderwrt.start(1);
				
				if(preunderwrt.equal(referenceNo)){
					refusestore.set("referenceNo", preunderwrt.get("applicationNo"));
					refusestore.set("yymm", (preunderwrt.get("inYYMM")).substring(2));
					
					chk=refusestore.insert();
					}else {
						refusestore.set("referenceNo", "000000000");
						refusestore.set("yymm","0000");
						chk=refusestore.insert();
					}
								
			}else {
				System.out.println("***********************");
				refusestore.set("referenceNo", "000000000");
				refusestore.set("yymm","0000");
				chk=refusestore.insert();
			}
			
		}
		
		System.out.println("Boolean : "+chk);
		
	}
	
	
	
		return new Boolean (chk); 	
	}
}
