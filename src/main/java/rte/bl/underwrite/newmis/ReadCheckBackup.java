/*
 * Prints every field of the investigation records in the cunderwrite store that match one fixed
 * key, then prints END. The constructor does all the work, so main only has to build the object.
 * readData opens the table, selects index 1 and positions at the first key not below the fixed
 * order number. It then walks forward with next until the joined key stops matching. Any exception
 * ends the run with only its message printed.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

public class ReadCheckBackup 
{
	public static void main(String argv[])
	{
		ReadCheckBackup rcb = new ReadCheckBackup();
	}
	
	ReadCheckBackup(){
		
		readData();
	}
	
	public void readData(){
		try{
			
			Mrecord mall = Masic.opens("investigation@cunderwrite");
			
			mall.start(1);
			
			// The search string must equal status and order number joined; for example status "N"
			// with orderNo "255700525" gives "N255700525", one pair this loop prints.
			String orderNo = "N255700525";
			
			String data = "";
			
			boolean chk = mall.equalGreat(orderNo);
			
			while(chk){
				// Both parts are trimmed before joining, so padding in the stored fields does not
				// stop a match.
				data = mall.get("status").trim()+mall.get("orderNo").trim();
				// stop at the first record past the requested status + order number
				if(data.compareTo(orderNo)!=0){
					break;
				}
					
				System.out.println("cardType : "+mall.get("caseType"));
				System.out.println("referenceNo : "+mall.get("referenceNo"));
				System.out.println("requestDate : "+mall.get("requestDate"));
				System.out.println("aspect : "+mall.get("aspect"));
				System.out.println("preName : "+mall.get("preName"));
				System.out.println("firstName : "+mall.get("firstName"));
				System.out.println("lastName : "+mall.get("lastName"));
				System.out.println("planCode : "+mall.get("planCode"));
				System.out.println("sum : "+mall.get("sum"));
				System.out.println("premium : "+mall.get("premium"));
				System.out.println("branchCode : "+mall.get("branchCode"));
				System.out.println("underwritor : "+mall.get("underwritor"));
				System.out.println("orderNo : "+mall.get("orderNo"));
				System.out.println("result : "+mall.get("result"));
				System.out.println("resultDate : "+mall.get("resultDate"));
				System.out.println("status : "+mall.get("status"));
				System.out.println("receiveDate : "+mall.get("receiveDate"));
				System.out.println("jobNo : "+mall.get("jobNo"));
				System.out.println("seqNo : "+mall.get("seqNo"));
				System.out.println("haveDocument : "+mall.get("haveDocument"));
				System.out.println("reserve : "+mall.get("reserve"));
				System.out.println("haveDocDate : "+mall.get("haveDocDate"));
				System.out.println("----------------------------------------------------------------");
				
				// A false result from next ends the loop at the end of the table, even while the
				// key still matches.
				chk = mall.next();
			}
			
			System.out.println("END");
			
			
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
}
